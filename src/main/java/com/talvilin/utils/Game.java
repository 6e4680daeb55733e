package com.talvilin.utils;

import com.talvilin.events.GameStateChangeEvent;

import org.bukkit.Bukkit;

public class Game {

	private static GameState gameState;

	public static GameState getGameState() {
		return gameState;
	}

	/**
	 * Every change fires a GameStateChangeEvent, which starts the countdown of the new state.
	 */
	public static void setGameState(GameState newState) {
		GameState previousState = gameState;
		gameState = newState;
		Bukkit.getPluginManager().callEvent(new GameStateChangeEvent(previousState, newState));
	}

	/**
	 * Moves on to the next GameState constant.
	 */
	public static void changeGameState() {
		setGameState(GameState.values()[gameState.ordinal() + 1]);
	}
}
