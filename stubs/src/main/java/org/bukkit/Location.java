// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), getBlockY(), (int) Math.floor(z));
	}

	@Override
	public String toString() {
		// Only world name and coordinates; Bukkit's Location text adds pitch and yaw.
		return (world == null ? null : world.getName()) + " " + x + " " + y + " " + z;
	}
}
