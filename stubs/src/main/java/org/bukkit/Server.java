// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls: one world, the
// players, the scheduler, the plugin loader and a console that reads one command a line between ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface; it holds one world and fires events
 * straight from its own console.
 */
public class Server {

	/** Every player that ever joined, so that one who comes back keeps what the server kept. */
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final World world = new World("world");
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private boolean running = true;

	public Server() {
		Bukkit.server = this;
	}

	/** Starts the server with the plug-ins named (jars or folders), then runs the console. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		for (String plugin : args) {
			server.loadPlugin(new File(plugin));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		while (server.running) {
			try {
				while (server.running && console.ready()) {
					server.dispatch(console.readLine());
				}
				server.scheduler.tick();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			Thread.sleep(50);
		}
		System.exit(0);
	}

	/** Reads plugin.yml, registers its commands, loads the main class over the plug-in and enables it. */
	public void loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init((String) description.get("name"));
		plugin.onEnable();
	}

	/** One console line: join, quit, op, cmd, move, block, interact, give, damage, hunger, drop, spawn, info or stop. */
	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		switch (words[0]) {
		case "join":
			player = players.computeIfAbsent(words[1], name -> new Player(name, new Location(world, 0, 64, 0)));
			PlayerLoginEvent login = new PlayerLoginEvent(player);
			pluginManager.callEvent(login);
			if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
				System.out.println(words[1] + " was refused: " + login.getKickMessage());
				return;
			}
			online.put(words[1], player);
			PlayerJoinEvent join = new PlayerJoinEvent(player);
			pluginManager.callEvent(join);
			announce(join.getJoinMessage());
			return;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player);
			pluginManager.callEvent(quit);
			online.remove(words[1]);
			announce(quit.getQuitMessage());
			return;
		case "op":
			player.setOp(true);
			return;
		case "cmd":
			// Calls the executor directly, with no permission check and the command name as the
			// label.
			getPluginCommand(words[2]).execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
			return;
		case "move":
			Location from = player.getLocation();
			Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			player.setVelocity(new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ()));
			player.teleport(to);
			pluginManager.callEvent(new PlayerMoveEvent(player));
			return;
		case "block":
			Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			block.setType(Material.valueOf(words[4]));
			return;
		case "interact":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2]), player.getLocation().getBlock()));
			return;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
			return;
		case "damage":
			fire(new EntityDamageEvent());
			return;
		case "hunger":
			fire(new FoodLevelChangeEvent());
			return;
		case "drop":
			fire(new PlayerDropItemEvent(player));
			return;
		case "spawn":
			fire(new EntitySpawnEvent());
			return;
		case "info":
			System.out.println(player);
			return;
		case "stop":
			shutdown();
			return;
		default:
			System.out.println("Unknown command: " + words[0]);
		}
	}

	private void fire(Event event) {
		pluginManager.callEvent(event);
		System.out.println("cancelled: " + event.isCancelled());
	}

	private void announce(String message) {
		if (message != null) {
			broadcastMessage(message);
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void shutdown() {
		// Only clears the flag that main's loop checks; unlike Bukkit's shutdown, no plug-in is
		// disabled and the JVM keeps running.
		running = false;
	}

	public Player[] getOnlinePlayers() {
		return online.values().toArray(new Player[0]);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public int broadcastMessage(String message) {
		// Prints to standard output and returns the online count, where Bukkit sends the message
		// to each player holding the broadcast permission.
		System.out.println(message);
		return online.size();
	}
}
