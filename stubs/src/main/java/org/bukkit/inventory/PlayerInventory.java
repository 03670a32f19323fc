// Stand-in for the Bukkit API: a player's inventory, printing each item that it receives.
package org.bukkit.inventory;

public class PlayerInventory {

	private final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			System.out.println(owner + " receives " + item);
		}
	}
}
