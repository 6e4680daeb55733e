// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntitySpawnEvent extends Event {
}
