/*
 * Match timer that ticks once a second and announces the time left. At zero it reports that nobody
 * won, advances the state through Game.changeGameState and cancels its own task.
 */
package com.talvilin.scheduler;

import com.talvilin.main.SuperJump;
import com.talvilin.utils.Game;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class IngameCountdown implements Runnable {

    private final AtomicInteger countdown;
    private static BukkitTask bukkitTask;

    public IngameCountdown(int seconds) {
        // Offset by one so the first tick, which runs without delay, announces the full time.
        this.countdown = new AtomicInteger(seconds + 1);
    }

    @Override
    public void run() {
        int counter = countdown.decrementAndGet();

        if (counter > 0) {
            // Announces whole minutes, every ten seconds under a minute and each of the last nine
            // seconds. For example, 120 shows "2 minutes", 90 shows nothing, 30 and 7 show
            // seconds.
            if(counter % 60 == 0 || (counter < 60 && counter % 10 == 0) || (counter < 10)) {
                // Reached only for multiples of 60, so counter / 60 loses nothing.
                if (counter >= 60) {
                    Bukkit.broadcastMessage(SuperJump.prefix + "Das Spiel endet in §6" + (counter / 60) + " §3Minute(n)");
                } else {
                    Bukkit.broadcastMessage(SuperJump.prefix + "Das Spiel endet in §6" + counter + " §3Sekunde(n)");
                }
            }
        } else {
            Bukkit.broadcastMessage(SuperJump.prefix + "Die Zeit ist um! Keiner hat gewonnen!");
            Game.changeGameState();
            stop();
        }
    }

    public void start() {
        bukkitTask = Bukkit.getScheduler().runTaskTimer(SuperJump.instance, this, 0, 20);
    }

    public void stop() {
        bukkitTask.cancel();
    }
}
