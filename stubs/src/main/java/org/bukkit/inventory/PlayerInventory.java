// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

	private final List<ItemStack> items = new ArrayList<>();

	public void clear() {
		items.clear();
	}

	/** Nothing is left over: the stand-in's inventory has no size limit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		items.addAll(Arrays.asList(add));
		return new HashMap<>();
	}

	/** The item added last is the one in hand. */
	public ItemStack getItemInHand() {
		return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(items.size() - 1);
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
