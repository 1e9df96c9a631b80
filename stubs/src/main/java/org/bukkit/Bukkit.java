package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the Bukkit server API: the running server, reached statically. */
public class Bukkit {
	static Server server;
	static Thread primaryThread;

	public static Server getServer() {
		return server;
	}

	public static boolean isPrimaryThread() {
		return Thread.currentThread() == primaryThread;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
