// Stand-in for the Bukkit API: an advancement of the server.
package org.bukkit.advancement;

import org.bukkit.NamespacedKey;

public class Advancement {

	private final NamespacedKey key;

	public Advancement(NamespacedKey key) {
		this.key = key;
	}

	public NamespacedKey getKey() {
		return key;
	}
}
