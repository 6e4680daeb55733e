/*
 * Cancels every entity spawn event, blocking each spawn that fires this event.
 */
package com.talvilin.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class EntitySpawnListener implements Listener {

	@EventHandler
	public void onSpawn(EntitySpawnEvent e){
		e.setCancelled(true);
	}
}
