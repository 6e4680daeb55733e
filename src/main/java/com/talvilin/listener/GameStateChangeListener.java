/*
 * Reacts to game state changes by starting the countdown for the phase just entered, passing each
 * constructor its number: 10 for the lobby, 5 for warmup, 600 for the round and 10 for the end. A
 * new countdown object is created and started once for each matching event, and this listener
 * never stops an earlier one.
 */
package com.talvilin.listener;

import com.talvilin.events.GameStateChangeEvent;
import com.talvilin.scheduler.EndingCountdown;
import com.talvilin.scheduler.IngameCountdown;
import com.talvilin.scheduler.LobbyCountdown;
import com.talvilin.scheduler.WarmupCountdown;
import com.talvilin.utils.GameState;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GameStateChangeListener implements Listener {

	/**
	 * Only these forward transitions start a countdown. Any other change, such as back to
	 * PRELOBBY, starts none.
	 */
	@EventHandler
	public void onGameStateChange(GameStateChangeEvent e){
		if(e.getPreviousState() == GameState.PRELOBBY && e.getNewState() == GameState.LOBBY){
			new LobbyCountdown(10).start();
		}
		if(e.getPreviousState() == GameState.LOBBY && e.getNewState() == GameState.WARMUP){
			new WarmupCountdown(5).start();
		}
		if(e.getPreviousState() == GameState.WARMUP && e.getNewState() == GameState.INGAME){
			new IngameCountdown(600).start();
		}
		// A round can end straight from warmup as well as from play, so either previous state
		// leads to the ending countdown.
		if((e.getPreviousState() == GameState.WARMUP || e.getPreviousState() == GameState.INGAME) && e.getNewState() == GameState.ENDING){
			new EndingCountdown(10).start();
		}
	}
	
}
