// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.event;

/** Every stand-in event carries the cancelled flag that Bukkit's cancellable events have. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
