/*
 * Offers no completions for the numeric commands; an empty list, unlike null, keeps Bukkit from
 * suggesting online player names.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class BlankTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		return new ArrayList<String>();
	}
}
