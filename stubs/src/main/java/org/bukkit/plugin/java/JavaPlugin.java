/*
 * init must run before onEnable, to load the config and commands from plugin.yml.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit server API: a plugin's main class, set up from its plugin.yml. */
public class JavaPlugin implements Plugin {
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private Server server;
	private String name;
	private File configFile;
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public final void init(Server server, File pluginsFolder, Map<String, Object> description) throws IOException {
		this.server = server;
		name = (String) description.get("name");
		configFile = new File(new File(pluginsFolder, name), "config.yml");
		config = FileConfiguration.loadConfiguration(configFile);
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(command.toLowerCase(), new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
