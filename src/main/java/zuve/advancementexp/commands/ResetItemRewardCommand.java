/*
 * Handles the command that clears an advancement's item reward by overwriting the given config key
 * with an empty string and saving, which is the same empty value the main class seeds as the
 * default for each reward key.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class ResetItemRewardCommand implements CommandExecutor {
	
	private AdvancementExpMainClass plugin;
	private FileConfiguration config;
	
	public ResetItemRewardCommand(AdvancementExpMainClass plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
	}
	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		if(cmd.getName().equalsIgnoreCase("resetitemreward")) {		
			if (sender.hasPermission("advancementxp")) {				
				if (args.length == 1) {
					// The argument is the full reward key as the tab completer offers it, such as
					// "story.mine_stone_reward_item", the key that setitemreward sets.
					String advancement = args[0];
					// The key is written as typed and is not checked against the existing reward
					// keys, so any path in the config can be blanked.
					config.set(advancement,"");
					plugin.saveConfig();
					return true;
				}			
				return false;
			} else {
				sender.sendMessage(""
				+ ChatColor.DARK_RED 
				+ "You do not have permission to use that command"); 
				return true;
			}
		}
		return false; 
	}
}
