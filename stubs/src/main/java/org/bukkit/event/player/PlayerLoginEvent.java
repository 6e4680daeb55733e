// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Holds a login's result, allowed by default, and its kick message; unlike Bukkit, Result offers
 * only ALLOWED and KICK_WHITELIST.
 */
public class PlayerLoginEvent extends PlayerEvent {

	private Result result = Result.ALLOWED;
	private String kickMessage;

	public PlayerLoginEvent(Player who) {
		super(who);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}

	public enum Result {
		ALLOWED, KICK_WHITELIST
	}
}
