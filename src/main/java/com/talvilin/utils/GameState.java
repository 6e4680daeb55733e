package com.talvilin.utils;

/**
 * The five game phases; SuperJump sets PRELOBBY when the plugin is enabled.
 */
public enum GameState {

	PRELOBBY, LOBBY, WARMUP, INGAME, ENDING;

}
