// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.scheduler;

public class BukkitTask {

	private final Runnable task;
	private final long period;
	private long wait;
	boolean cancelled;

	BukkitTask(Runnable task, long delay, long period) {
		this.task = task;
		this.wait = delay;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}

	void tick() {
		if (!cancelled && wait-- <= 0) {
			wait = period - 1;
			task.run();
		}
	}
}
