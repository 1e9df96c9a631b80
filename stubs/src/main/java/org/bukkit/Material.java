package org.bukkit;

/** Stand-in for the Bukkit server API: the item types that the plugin uses. */
public enum Material {
	PAPER, WOOL, SLIME_BALL, NAME_TAG
}
