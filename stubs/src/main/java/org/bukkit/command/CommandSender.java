// Stand-in for the Bukkit API: who runs a command; as such it is the console, which has every permission.
package org.bukkit.command;

public class CommandSender {

	public boolean hasPermission(String name) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
