/*
 * Loads the plugin named in plugin.yml, then turns each console line into a tick, join, command,
 * click, chat or quit, printing what players see; load must run before any line.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Stand-in for the Bukkit server API's Server and for the Minecraft server itself: a console that
 * loads the plugin named by plugin.yml, then acts out lines as players and prints what they see.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final File folder;
	private final PrintStream out;
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
		Bukkit.primaryThread = Thread.currentThread();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Could not do " + line + ": " + e);
			}
		}
	}

	public void load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, folder, description);
		pluginManager.enablePlugin(plugin);
	}

	public void run(String line) {
		String[] w = line.trim().split(" ", 3);
		String[] args = w.length > 2 ? w[2].split(" ") : new String[0];
		if (w[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(w[1]));
		} else if (w[0].equals("join")) {
			players.put(w[1], new Player(w[1], out, args));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(w[1])));
		} else if (!players.containsKey(w[0]) || w.length < 2) {
			out.println("Unknown line: " + line);
		} else if (w[1].startsWith("/")) {
			PluginCommand command = plugin.getCommand(w[1].substring(1));
			if (command == null) {
				players.get(w[0]).sendMessage("Unknown command");
			} else {
				command.execute(players.get(w[0]), w[1].substring(1), args);
			}
		} else if (w[1].equals("click")) {
			Inventory inv = players.get(w[0]).getOpenInventory();
			if (inv != null) {
				pluginManager.callEvent(new InventoryClickEvent(players.get(w[0]), inv, inv.getItem(Integer.parseInt(w[2]))));
			}
		} else if (w[1].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(w[0]), w.length > 2 ? w[2] : "");
			// Chat reaches the listeners off the main thread
			CompletableFuture.runAsync(() -> pluginManager.callEvent(event)).join();
			if (!event.isCancelled()) {
				String prefix = PermissionsEx.getUser(event.getPlayer()).getPrefix();
				out.println((prefix == null ? "" : prefix) + w[0] + ": " + event.getMessage());
			}
		} else if (w[1].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(w[0])));
		}
	}

	/**
	 * The holder is ignored and any size is accepted, where Bukkit keeps the holder and requires a
	 * multiple of nine.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
