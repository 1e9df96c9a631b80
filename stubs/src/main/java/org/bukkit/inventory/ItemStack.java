/*
 * getItemMeta hands back the stored meta itself, where Bukkit returns a copy.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit server API: a stack of items, with its data value and meta. */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return meta != null ? meta : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return amount + " " + type + ":" + damage + (hasItemMeta() && meta.hasDisplayName() ? " " + meta.getDisplayName() : "");
	}
}
