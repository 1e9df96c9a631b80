package org.bukkit.plugin;

/** Stand-in for the Bukkit server API: a loaded plugin. */
public interface Plugin {
	String getName();

	void onEnable();

	void saveConfig();
}
