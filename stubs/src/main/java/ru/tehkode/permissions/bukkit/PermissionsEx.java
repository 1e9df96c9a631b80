package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

/** Replacement for PermissionsEx, the permissions plugin: it keeps one user for each player. */
public class PermissionsEx {
	private static final Map<Player, PermissionUser> users = new HashMap<Player, PermissionUser>();

	public static PermissionUser getUser(Player player) {
		if (!users.containsKey(player)) {
			users.put(player, new PermissionUser());
		}
		return users.get(player);
	}
}
