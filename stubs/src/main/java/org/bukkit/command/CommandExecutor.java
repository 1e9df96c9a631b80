package org.bukkit.command;

/** Stand-in for the Bukkit server API: what a command runs. */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
