package org.bukkit.command;

/** Stand-in for the Bukkit server API: a command that a plugin names in its plugin.yml. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
