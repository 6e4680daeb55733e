// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.event.block;

public enum Action {
	PHYSICAL, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
