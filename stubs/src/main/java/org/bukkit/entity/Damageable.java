// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.entity;

public interface Damageable {

	void setHealth(double health);

	double getMaxHealth();
}
