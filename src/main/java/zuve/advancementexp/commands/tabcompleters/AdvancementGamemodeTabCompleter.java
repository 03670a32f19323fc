/*
 * Suggests survival, creative or adventure for the gamemode command's first argument and true or
 * false for its second.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class AdvancementGamemodeTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1) {
			List<String> completions = new ArrayList<String>();
			// indexOf returning 0 means the typed text is a case-sensitive prefix, so "cr" yields
			// creative and an empty argument yields all three.
			if ("survival".indexOf(args[0]) == 0) {
				completions.add("survival");
			}
			if ("creative".indexOf(args[0]) == 0) {
				completions.add("creative");
			}
			if ("adventure".indexOf(args[0]) == 0) {
				completions.add("adventure");
			}
			return completions;

		} else if (args.length == 2) {
			List<String> completions = new ArrayList<String>();
			if ("true".indexOf(args[1]) == 0) {
				completions.add("true");
			}
			if ("false".indexOf(args[1]) == 0) {
				completions.add("false");
			}
			return completions;
		
		} else {
			// Returning null lets Bukkit fall back to its default completion of online player
			// names.
			return null;
		}
	}
}
