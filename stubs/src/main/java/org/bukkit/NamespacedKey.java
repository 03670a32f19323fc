// Stand-in for the Bukkit API: a key such as minecraft:story/mine_stone; getKey() gives its path, story/mine_stone.
package org.bukkit;

public class NamespacedKey {

	private final String key;

	public NamespacedKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
