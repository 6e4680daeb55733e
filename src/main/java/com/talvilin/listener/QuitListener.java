/*
 * Replaces the default quit message with a broadcast and removes the player from SuperJump.spieler
 * and SuperJump.spec. Leaving during LOBBY cancels all scheduled tasks and returns the game to
 * PRELOBBY. Leaving during WARMUP or INGAME with fewer than two players left cancels all tasks,
 * announces the remaining player as winner, sets ENDING, and records 1 win and 15 points for that
 * player.
 */
package com.talvilin.listener;

import com.talvilin.main.SuperJump;
import com.talvilin.mysql.MySQLStats;
import com.talvilin.utils.Game;
import com.talvilin.utils.GameState;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		e.setQuitMessage(null);
		Bukkit.broadcastMessage(SuperJump.prefix + "§6" + p.getDisplayName() + " §3hat das Spiel verlassen.");
		if(SuperJump.spieler.contains(p)){
			SuperJump.spieler.remove(p);
		}
		if(SuperJump.spec.contains(p)){
			SuperJump.spec.remove(p);
		}
		
		if(Game.getGameState() == GameState.LOBBY){
			Bukkit.getScheduler().cancelAllTasks();
			Bukkit.broadcastMessage(SuperJump.prefix + "§cCountdown wurde abgebrochen, da zu wenig Spieler online sind.");
			Game.setGameState(GameState.PRELOBBY);
		}else if((Game.getGameState() == GameState.WARMUP || Game.getGameState() == GameState.INGAME) && SuperJump.spieler.size() < 2){
			Bukkit.getScheduler().cancelAllTasks();
			
			// the last remaining player wins
			Player winner = null;
			// The loop keeps the last element, which, with fewer than two players left, is the
			// single one remaining.
			for(Player player : SuperJump.spieler){
				winner = player;
			}
			
			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(SuperJump.prefix + "Spiel wurde abgebrochen, da zu wenig Spieler online sind.");
			Bukkit.broadcastMessage(SuperJump.prefix + winner.getDisplayName() + " §ahat gewonnen!");
			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(" ");
			
			Game.setGameState(GameState.ENDING);
			
			MySQLStats.add(winner.getUniqueId(), "wins", 1);
			MySQLStats.add(winner.getUniqueId(), "points", 15);
			
		}
		
	}
}
