/*
 * Resets each joining player to an empty inventory, full health, saturation 20, adventure mode and
 * no potion effects. It then places them by game state: at the lobby spawn before a game, or at
 * the spectator spawn with a compass during a round. It also sets their first checkpoint in
 * SuperJump.lastcheck, announces the join, and creates a stats row for players that MySQLStats
 * does not know yet.
 */
package com.talvilin.listener;

import com.talvilin.main.SuperJump;
import com.talvilin.mysql.MySQLStats;
import com.talvilin.utils.Game;
import com.talvilin.utils.GameState;
import com.talvilin.utils.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		p.getInventory().clear();
		// via Damageable to avoid the ambiguous int/double health methods
		Damageable damageable = p;
		damageable.setHealth(damageable.getMaxHealth());
		p.setSaturation(20);
		p.setGameMode(GameMode.ADVENTURE);
		
		for(PotionEffect pe : p.getActivePotionEffects()){
			p.removePotionEffect(pe.getType());
		}
		
		if(Game.getGameState() == GameState.PRELOBBY){
			p.teleport(LocationManager.getLocation("lobbyspawn"));
			
			// Only the join that brings the count to exactly two advances the game through
			// Game.changeGameState. The state is read again below, so the INGAME branch sees the
			// result of that change.
			if(Bukkit.getOnlinePlayers().length == 2){
				Bukkit.broadcastMessage(SuperJump.prefix + "Es sind nun §62/2 §3Spieler online.");
				Game.changeGameState();
			}
		}
		
		if(Game.getGameState() == GameState.INGAME){
			p.teleport(LocationManager.getLocation("specspawn"));
			// Spectators are added to SuperJump.spec and not to SuperJump.spieler, so they are
			// never targets of the compass teleport.
			SuperJump.spec.add(p);
			p.getInventory().addItem(new ItemStack(Material.COMPASS));
			
		}
		// Until the first iron plate, the place a player was sent to is their checkpoint.
		SuperJump.lastcheck.put(p, p.getLocation());
		
		e.setJoinMessage(SuperJump.prefix + "§6" + p.getDisplayName() + " §3tritt dem Spiel bei.");
		// A wins value of -1 is taken to mean this UUID has no stats row yet, so one is created
		// with MySQLStats.create.
		if(MySQLStats.get(p.getUniqueId(), "wins") == -1){
			MySQLStats.create(p.getUniqueId());
			
		}
		
	}
}
