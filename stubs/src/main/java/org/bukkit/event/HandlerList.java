// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.event;

/** The stand-in's plugin manager finds handlers by their parameter type, so the list holds nothing. */
public class HandlerList {
}
