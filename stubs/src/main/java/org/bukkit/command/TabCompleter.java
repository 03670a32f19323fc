// Stand-in for the Bukkit API: offers completions for a command's last argument; null offers player names.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
