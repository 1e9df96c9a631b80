/*
 * A player who prints to the shared console stream.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit server API: a player on the console, who sees what is printed for them. */
public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private final List<String> permissions;
	private Inventory openInventory;

	public Player(String name, PrintStream out, String... permissions) {
		this.name = name;
		this.out = out;
		this.permissions = Arrays.asList(permissions);
	}

	// The UUID that an offline-mode server derives from the name
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/**
	 * Only the names given at join count here; Bukkit also grants permissions through defaults and
	 * operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		if (!Bukkit.isPrimaryThread()) {
			throw new IllegalStateException("Asynchronous inventory open");
		}
		openInventory = inventory;
		out.println("[" + name + "] opens " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			out.println("[" + name + "] closes " + openInventory.getName());
			openInventory = null;
		}
	}
}
