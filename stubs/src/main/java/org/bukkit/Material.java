// Stand-in for the Bukkit API: a few of the item types.
package org.bukkit;

public enum Material {
	BREAD, DIAMOND, DIAMOND_BLOCK, DIAMOND_SWORD, EMERALD, GOLD_INGOT, IRON_INGOT;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
