// Stand-in for the Bukkit API: an online player, printing one line for each thing done to it.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final String name;
	private final PlayerInventory inventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op;
	private int level;
	private int exp;

	public Player(String name) {
		this.name = name;
		inventory = new PlayerInventory(name);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " is sent: " + message);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public void giveExpLevels(int amount) {
		level += amount;
		System.out.println(name + " gets " + amount + " levels, now level " + level);
	}

	/**
	 * Points only add up here; in Bukkit, points that fill the bar also raise the player's level.
	 */
	public void giveExp(int amount) {
		exp += amount;
		System.out.println(name + " gets " + amount + " experience points, now " + exp);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
