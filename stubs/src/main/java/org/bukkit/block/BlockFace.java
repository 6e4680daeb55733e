// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.block;

public enum BlockFace {
	DOWN(-1);

	final int modY;

	BlockFace(int modY) {
		this.modY = modY;
	}
}
