/*
 * Handles two kinds of player interaction. Stepping on an iron pressure plate saves the player's
 * position in SuperJump.lastcheck as their checkpoint. Right-clicking air with a compass in hand
 * teleports the player to a random entry of SuperJump.spieler.
 */
package com.talvilin.listener;

import com.talvilin.main.SuperJump;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction().equals(Action.PHYSICAL)){
			if(e.getClickedBlock().getType() == Material.IRON_PLATE){
				Player p = e.getPlayer();
				// Stores the player's own location rather than the plate's, replacing any earlier
				// checkpoint for that player.
				SuperJump.lastcheck.put(p, p.getLocation());
			}
		}
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getAction().equals(Action.RIGHT_CLICK_AIR)){
			if(e.getPlayer().getItemInHand().getType().equals(Material.COMPASS)){
				// the spectator goes to a player still in the round, chosen at random
				if(!SuperJump.spieler.isEmpty()){
					e.getPlayer().teleport(SuperJump.spieler.get(new Random().nextInt(SuperJump.spieler.size())).getLocation());
				}
			}
		}
	}
	
}
