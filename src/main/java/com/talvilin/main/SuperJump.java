/*
 * Main plugin class. On enable it stores itself in a static field, writes default MySQL settings
 * when they are missing, sets the PRELOBBY state, binds four command executors and registers
 * listener classes found on the classpath. It then builds the database connection from the config
 * and creates the stats table. The static player lists and the checkpoint map are shared with the
 * countdowns. MySQLStats copies asyncsql into its own static field when that class is initialized,
 * so asyncsql must be assigned before MySQLStats is first used.
 */
package com.talvilin.main;

import com.talvilin.commands.SetlobbyspawnCommand;
import com.talvilin.commands.SetspawnCommand;
import com.talvilin.commands.SetspectatorspawnCommand;
import com.talvilin.commands.StatsCommand;
import com.talvilin.mysql.AsyncMySQL;
import com.talvilin.mysql.MySQLStats;
import com.talvilin.utils.Game;
import com.talvilin.utils.GameState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.util.com.google.common.reflect.ClassPath;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperJump extends JavaPlugin {

	/**
	 * Assigned at the start of onEnable; the countdowns and LocationManager read it for the
	 * scheduler and the config.
	 */
	public static SuperJump instance;
	public static String prefix = "§6SuperJump §8× §3";
	
	/**
	 * Filled by LobbyCountdown with every online player when the map teleport happens.
	 */
	public static ArrayList<Player> spieler = new ArrayList<>();
	public static ArrayList<Player> spec = new ArrayList<>();
	/**
	 * LobbyCountdown puts each player's location here right after the teleport, as the starting
	 * checkpoint.
	 */
	public static HashMap<Player, Location> lastcheck = new HashMap<>();
	public static AsyncMySQL asyncsql;

	@Override
	public void onEnable() {
		instance = this;
		// Runs first so the MySQL keys read further down exist even on a fresh config.
		setupConfig();
		
		Game.setGameState(GameState.PRELOBBY);
		
		getCommand("setlobbyspawn").setExecutor(new SetlobbyspawnCommand());
		getCommand("setspawn").setExecutor(new SetspawnCommand());
		getCommand("setspectatorspawn").setExecutor(new SetspectatorspawnCommand());
		getCommand("stats").setExecutor(new StatsCommand());
		
		PluginManager pm = Bukkit.getPluginManager();
		try {
			// Every top-level class in com.talvilin.listener that implements Listener is
			// created with its no-argument constructor and registered; other classes are skipped.
			for (ClassPath.ClassInfo info : ClassPath.from(getClassLoader()).getTopLevelClasses("com.talvilin.listener")) {
				Class<?> clazz = Class.forName(info.getName());
				if(Listener.class.isAssignableFrom(clazz)){
					pm.registerEvents((Listener)clazz.newInstance(), this);
					Bukkit.broadcastMessage("Registering " + clazz.getName());
					}
			}
		} catch (IOException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
			e.printStackTrace();
		}
		
		// The port is fixed at 3306; host, user, password and database come from the keys that
		// setupConfig guarantees.
		asyncsql = new AsyncMySQL(getConfig().getString("mysql.host"), 3306, getConfig().getString("mysql.user"), getConfig().getString("mysql.password"), getConfig().getString("mysql.database"));
		MySQLStats.setup();
		
		System.out.println("[SuperJump] Plugin wurde gestartet.");
	}

	public void setupConfig() {
		getConfig();

		// Only mysql.host is checked, so if it exists while another mysql key is absent, that key
		// is not filled in.
		if(getConfig().get("mysql.host") == null){
			getConfig().set("mysql.host", "localhost");
			getConfig().set("mysql.user", "ExampleNet");
			getConfig().set("mysql.password", "PW");
			getConfig().set("mysql.database", "ExampleNet");
			saveConfig();
		} 

	}
}
