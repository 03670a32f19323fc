/*
 * Suggests config keys that hold item rewards for the reset command, using the config object
 * handed in at construction.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

public class ResetItemRewardTabCompleter implements TabCompleter {

	private FileConfiguration config;
	
	public ResetItemRewardTabCompleter(FileConfiguration config) {
		this.config = config;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1) {
			// getKeys(true) walks nested sections and returns full dotted paths, so a reward
			// appears as story.mine_stone_reward_item; keeping only keys that contain _reward_item
			// drops the on/off flags.
			Set<String> configKeys = config.getKeys(true);
			List<String> itemRewardKeys = new ArrayList<String>();
			for (String key : configKeys) {
				if (key.contains("_reward_item")) {
					itemRewardKeys.add(key);
				}
			}
			List<String> completions = new ArrayList<String>();
			for (String key : itemRewardKeys) {
				if (key.indexOf(args[0]) == 0) {
					completions.add(key);
				}
			}
			return completions;
		} else {
			// Other argument positions return null, leaving Bukkit's default completion.
			return null;
		}
	}
}
