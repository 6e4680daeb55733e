/*
 * Cancels every food level change, so a player's hunger neither drops nor rises.
 */
package com.talvilin.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e)
	{
		e.setCancelled(true);
	}
}
