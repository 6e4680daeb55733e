/*
 * Lobby countdown that announces at 10, 5, 3, 2 and 1 seconds. At zero it moves every online
 * player into the game: it adds them to the player list, teleports each to a numbered spawn,
 * records a checkpoint and raises their games stat. Then it advances the state and cancels its
 * task.
 */
package com.talvilin.scheduler;

import com.talvilin.main.SuperJump;
import com.talvilin.mysql.MySQLStats;
import com.talvilin.utils.Game;
import com.talvilin.utils.LocationManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class LobbyCountdown implements Runnable {

    private final AtomicInteger countdown;
    private static BukkitTask bukkitTask;

    public LobbyCountdown(int seconds) {
        // The extra second makes the immediate first tick show the full count.
        this.countdown = new AtomicInteger(seconds + 1);
    }

    @Override
    public void run() {
        int counter = countdown.decrementAndGet();

        if (counter > 0) {
            if (counter < 4 || counter == 5 || counter == 10) {
                Bukkit.broadcastMessage(SuperJump.prefix + "Du wirst in §6" + counter + " §3Sekunde(n) zur Map teleportiert");
            }
        } else {
            	// Numbering starts at 1: the first player goes to spawn.1 and the second to
            	// spawn.2. Each of these keys must have been saved through
            	// LocationManager.setLocation.
            	int spawn = 0;
            	for(Player all : Bukkit.getOnlinePlayers()) {
            		 spawn++;
            		 SuperJump.spieler.add(all);
            		 all.teleport(LocationManager.getLocation("spawn." + spawn));
            		 // Read after the teleport, so the stored checkpoint is the spawn point.
            		 SuperJump.lastcheck.put(all, all.getLocation());
            		 // Uses the read-then-update in MySQLStats.add, which is one query pair per
            		 // player.
            		 MySQLStats.add(all.getUniqueId(), "games", 1);
            	}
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
