// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File configFile;
	private FileConfiguration config;

	/** Called by the stand-in's loader before onEnable: the data folder is plugins/<name>. */
	public final void init(String name) {
		configFile = new File(new File("plugins", name), "config.yml");
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			config.load(configFile);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	protected final ClassLoader getClassLoader() {
		return getClass().getClassLoader();
	}
}
