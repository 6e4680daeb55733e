/*
 * Saves and loads positions in the plugin config under a key prefix with x, y, z and world
 * subkeys.
 */
package com.talvilin.utils;

import com.talvilin.main.SuperJump;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationManager {

	public static Location getLocation(String location) {
		// Only the world and coordinates are restored; yaw and pitch are not stored, so they come
		// back as 0.
		return new Location(Bukkit.getServer().getWorld(SuperJump.instance.getConfig().getString(location + ".world")),
				SuperJump.instance.getConfig().getDouble(location + ".x"), SuperJump.instance.getConfig().getDouble(location + ".y"),
				SuperJump.instance.getConfig().getDouble(location + ".z"));

	}

	/**
	 * Overwrites any earlier entry under the same prefix.
	 */
	public static void setLocation(String location, Location loc) {
		SuperJump.instance.getConfig().set(location + ".x", loc.getX());
		SuperJump.instance.getConfig().set(location + ".y", loc.getY());
		SuperJump.instance.getConfig().set(location + ".z", loc.getZ());
		SuperJump.instance.getConfig().set(location + ".world", loc.getWorld().getName());
		// Writes the config file on each call, so saved spawns outlive a restart.
		SuperJump.instance.saveConfig();
	}

}
