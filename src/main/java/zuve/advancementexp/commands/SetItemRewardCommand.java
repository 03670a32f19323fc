/*
 * Handles the command that assigns an item reward: the first argument names a config key, the
 * second is stored there verbatim, and the config is saved.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class SetItemRewardCommand implements CommandExecutor {
	
	private AdvancementExpMainClass plugin;
	private FileConfiguration config;
	
	public SetItemRewardCommand(AdvancementExpMainClass plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
	}
	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		if(cmd.getName().equalsIgnoreCase("setitemreward")) {		
			if (sender.hasPermission("advancementxp")) {				
				if (args.length == 2) {
					String advancement = args[0];
					// The value is not checked here; the listener later resolves it with
					// Material.getMaterial, so it should be a material name such as DIAMOND, the
					// form the tab completer suggests.
					config.set(advancement,args[1]);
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
