package org.bukkit.inventory;

/** Stand-in for the Bukkit server API: a chest menu, its title and its slots. */
public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
