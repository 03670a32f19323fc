/*
 * Handles the command that sets how many experience levels each rewarded advancement grants,
 * storing the number under xp_levels_per_advancement and saving the config at once.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementLevelsCommand implements CommandExecutor {
	
	private AdvancementExpMainClass plugin;
	private FileConfiguration config;
	
	public AdvancementLevelsCommand(AdvancementExpMainClass plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
	}
	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		if(cmd.getName().equalsIgnoreCase("advancementlevels")) {		
			if (sender.hasPermission("advancementxp")) {				
				if (args.length == 1) {
					try {
						// Text that is not a whole number in int range makes parseInt throw, which
						// is caught and returns false so Bukkit prints usage; zero and negative
						// values are stored as given.
						int levels = Integer.parseInt(args[0]);
						config.set("xp_levels_per_advancement",levels);
						plugin.saveConfig();
						return true;
					
					} catch (Exception e){
						return false;
					}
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
