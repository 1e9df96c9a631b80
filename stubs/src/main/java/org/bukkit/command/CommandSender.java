package org.bukkit.command;

/** Stand-in for the Bukkit server API: whoever sends a command. */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
