// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask timer = new BukkitTask(task, delay, period);
		tasks.add(timer);
		return timer;
	}

	public void cancelAllTasks() {
		tasks.forEach(BukkitTask::cancel);
	}

	/** One server tick (the server makes 20 a second): runs every timer that is due. */
	public void tick() {
		tasks.removeIf(task -> task.cancelled);
		for (BukkitTask task : new ArrayList<>(tasks)) {
			task.tick();
		}
	}
}
