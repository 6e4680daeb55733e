/*
 * Counts down after a round, announcing at 10, 5, 3, 2 and 1 seconds, then broadcasts a restart
 * notice and shuts the server down.
 */
package com.talvilin.scheduler;

import com.talvilin.main.SuperJump;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class EndingCountdown implements Runnable {

    private final AtomicInteger countdown;
    private static BukkitTask bukkitTask;

    public EndingCountdown(int seconds) {
        // One extra because run decrements before reading, so the first tick shows the full count:
        // 10 seconds gives 10.
        this.countdown = new AtomicInteger(seconds + 1);
    }

    @Override
    public void run() {
        int counter = countdown.decrementAndGet();

        if (counter > 0) {
            if(counter < 4 || counter == 5 || counter == 10) {
                Bukkit.broadcastMessage(SuperJump.prefix + "§cDas Spiel endet in  §6" + counter + " §cSekunde(n)");
            }
        } else {
                Bukkit.broadcastMessage(SuperJump.prefix + "§cDer Server startet nun neu...");
                Bukkit.shutdown();
            stop();
        }
    }

    public void start() {
        // Runs at once, then every 20 ticks, which is one second at the server's normal tick rate.
        bukkitTask = Bukkit.getScheduler().runTaskTimer(SuperJump.instance, this, 0, 20);
    }

    public void stop() {
        // The task field is static, so this cancels the task most recently started by any instance
        // of this class.
        bukkitTask.cancel();
    }
}
