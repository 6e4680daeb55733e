/*
 * Event carrying the GameState before and after a change, fired by Game.setGameState; the previous
 * state is null on the first change, since Game's field starts unset.
 */
package com.talvilin.events;

import com.talvilin.utils.GameState;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GameStateChangeEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final GameState previousState;
	private final GameState newState;

	public GameStateChangeEvent(GameState previousState, GameState newState) {
		this.previousState = previousState;
		this.newState = newState;
	}

	public GameState getPreviousState() {
		return previousState;
	}

	public GameState getNewState() {
		return newState;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	/**
	 * Static lookup that Bukkit's event system requires on every event class.
	 */
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
