/*
 * Counts down the warmup phase, announcing at 10, 5, 3, 2 and 1 seconds, then calls
 * Game.changeGameState and cancels its timer.
 */
package com.talvilin.scheduler;

import com.talvilin.main.SuperJump;
import com.talvilin.utils.Game;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class WarmupCountdown implements Runnable {

    private final AtomicInteger countdown;
    private static BukkitTask bukkitTask;

    public WarmupCountdown(int seconds) {
        // With 0 seconds the first tick already reads 0 and changes the state at once.
        this.countdown = new AtomicInteger(seconds + 1);
    }

    @Override
    public void run() {
        int counter = countdown.decrementAndGet();

        if (counter > 0) {
            if(counter < 4 || counter == 5 || counter == 10) {
                Bukkit.broadcastMessage(SuperJump.prefix + "Das Spiel startet in §6" + counter + " §3Sekunde(n)");
            }
        } else {
            Game.changeGameState();
            stop();
        }
    }

    public void start() {
        // Zero delay, then a one-second period of 20 ticks.
        bukkitTask = Bukkit.getScheduler().runTaskTimer(SuperJump.instance, this, 0, 20);
    }

    public void stop() {
        bukkitTask.cancel();
    }
}
