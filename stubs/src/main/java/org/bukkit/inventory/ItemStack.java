// Stand-in for the Bukkit API: a stack of one item.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;

	public ItemStack(Material type) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
	}

	@Override
	public String toString() {
		return "1 " + type;
	}
}
