/*
 * Time moves only through tick, and no task handle is returned, unlike Bukkit.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit server API: runs tasks once their tick falls due (20 ticks a second). */
public class BukkitScheduler {
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long now;

	public void runTask(Plugin plugin, Runnable task) {
		runTaskLater(plugin, task, 0);
	}

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { now + delay, task });
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			List<Runnable> due = new ArrayList<Runnable>();
			for (Object[] task : new ArrayList<Object[]>(tasks)) {
				if ((Long) task[0] <= now) {
					tasks.remove(task);
					due.add((Runnable) task[1]);
				}
			}
			for (Runnable task : due) {
				task.run();
			}
		}
	}
}
