/*
 * Refuses logins in every game state except PRELOBBY and INGAME. It uses the whitelist kick
 * result, with a message that the game has not started.
 */
package com.talvilin.listener;

import com.talvilin.main.SuperJump;
import com.talvilin.utils.Game;
import com.talvilin.utils.GameState;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {

	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		if(Game.getGameState() != GameState.INGAME && Game.getGameState() != GameState.PRELOBBY){
			e.setResult(PlayerLoginEvent.Result.KICK_WHITELIST);
			e.setKickMessage(SuperJump.prefix + "Das Spiel hat noch nicht gestartet.");
		}
	}
}
