package com.talvilin.listener;

import com.talvilin.main.SuperJump;
import com.talvilin.mysql.MySQLStats;
import com.talvilin.utils.Game;
import com.talvilin.utils.GameState;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class MoveListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		// During WARMUP every move zeroes the velocity, which holds players in place.
		if(Game.getGameState() == GameState.WARMUP){
			p.setVelocity(new Vector().zero());
		}
		// A diamond block underfoot counts as a win only while INGAME, so points and a win are
		// recorded only until changeGameState moves the game on.
		if(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIAMOND_BLOCK){
			if (Game.getGameState() == GameState.INGAME){
				Bukkit.broadcastMessage(" ");
				Bukkit.broadcastMessage(" ");
				Bukkit.broadcastMessage(SuperJump.prefix + p.getDisplayName() + " §ahat gewonnen!");
				Bukkit.broadcastMessage(" ");
				Bukkit.broadcastMessage(" ");
				
				p.sendMessage(SuperJump.prefix + "+15 Punkte");
				MySQLStats.add(p.getUniqueId(), "points", 15);
				MySQLStats.add(p.getUniqueId(), "wins", 1);
				
				Game.changeGameState();
				
			}
		}
		
		// Below block Y -3 the player goes back to the last iron plate they stepped on, as
		// recorded by InteractListener, or else to where they were placed at join or round start.
		if(p.getLocation().getBlockY() < -3){
			p.teleport(SuperJump.lastcheck.get(p));
		}
	}
}
