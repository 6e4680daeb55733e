// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements CommandSender, Damageable {

	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private float saturation = 5;
	private Vector velocity = new Vector();
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		// the UUID an offline-mode server gives the name
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		// Prints to standard output with the name in brackets, which the tests read back, instead
		// of sending to a client.
		System.out.println("[" + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		// Only swaps the stored location and always succeeds; Bukkit fires a teleport event that
		// can cancel it.
		return true;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.removeIf(effect -> effect.getType() == type);
	}

	@Override
	public void setHealth(double health) {
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		// Fixed at 20, while Bukkit's maximum can be changed.
		return 20;
	}

	@Override
	public String toString() {
		return name + ": location " + location + ", " + gameMode + ", health " + health + ", saturation " + saturation
				+ ", velocity " + velocity + ", inventory " + inventory;
	}
}
