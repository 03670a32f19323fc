/*
 * Completes both arguments of the item-reward command: the first from reward keys found in the
 * shared config, the second from Bukkit Material names.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

public class SetItemRewardTabCompleter implements TabCompleter {

	private FileConfiguration config;
	
	public SetItemRewardTabCompleter(FileConfiguration config) {
		this.config = config;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1) {
			// Full dotted paths are gathered and only those containing _reward_item are kept, the
			// same filter the reset completer uses.
			Set<String> configKeys = config.getKeys(true);
			List<String> itemRewardKeys = new ArrayList<String>();
			for (String key : configKeys) {
				if (key.contains("_reward_item")) {
					itemRewardKeys.add(key);
				}
			}
			Iterator<String> itemRewardKeysIterator = itemRewardKeys.iterator();
			List<String> completions = new ArrayList<String>();
			while (itemRewardKeysIterator.hasNext()) {
				String key = itemRewardKeysIterator.next();
				if (key.indexOf(args[0]) == 0) {
					completions.add(key);
				}
			}
			return completions;
		} else if (args.length == 2) {
			List<String> itemRewards = new ArrayList<String>();
			for (int i = 0; i < Material.values().length; i++) {
				Material material = Material.values()[i];
				String materialName = material.name();
				// The typed text is upper-cased before the prefix test because Material names are
				// upper case, so "dia" matches DIAMOND, DIAMOND_AXE and the like; the offered
				// names are the enum names that Material.getMaterial later looks up.
				if (materialName.indexOf(args[1].toUpperCase()) == 0) {
						itemRewards.add(materialName);
				}
			}
			return itemRewards;	
		} else {
			return null;
		}
	}
}
