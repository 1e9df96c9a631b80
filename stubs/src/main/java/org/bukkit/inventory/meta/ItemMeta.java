package org.bukkit.inventory.meta;

/** Stand-in for the Bukkit server API: an item's meta, its display name. */
public class ItemMeta {
	private String displayName;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}
}
