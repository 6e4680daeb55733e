// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.util;

public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector() {
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector zero() {
		x = y = z = 0;
		return this;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
