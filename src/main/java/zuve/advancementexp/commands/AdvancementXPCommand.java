/*
 * Handles the command that sets how many experience points, as opposed to levels, each rewarded
 * advancement grants; the value goes under xp_per_advancement and the config is saved at once.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementXPCommand implements CommandExecutor {
	
	private AdvancementExpMainClass plugin;
	private FileConfiguration config;
	
	public AdvancementXPCommand(AdvancementExpMainClass plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
	}
	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		if(cmd.getName().equalsIgnoreCase("advancementxp")) {		
			if (sender.hasPermission("advancementxp")) {				
				if (args.length == 1) {
					try {
						// For example /advancementxp 50 stores 50; non-numeric or out-of-range
						// input is caught below and reported as a usage error by returning false.
						int xp = Integer.parseInt(args[0]);
						config.set("xp_per_advancement",xp);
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
