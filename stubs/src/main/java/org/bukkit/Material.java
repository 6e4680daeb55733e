// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit;

public enum Material {
	AIR, STONE, IRON_PLATE, DIAMOND_BLOCK, COMPASS
}
