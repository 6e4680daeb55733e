// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

	public PlayerDropItemEvent(Player who) {
		super(who);
	}
}
