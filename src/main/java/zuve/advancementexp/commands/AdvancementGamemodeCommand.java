/*
 * Handles the command that switches advancement rewards on or off for one game mode. It writes a
 * true or false flag under the gamemodes section of the plugin config and saves it to disk, and
 * the listener reads those flags on each advancement.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementGamemodeCommand implements CommandExecutor {
	
	private AdvancementExpMainClass plugin;
	private FileConfiguration config;
	
	public AdvancementGamemodeCommand(AdvancementExpMainClass plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
	}
	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		if(cmd.getName().equalsIgnoreCase("advancementgamemode")) {		
			if (sender.hasPermission("advancementxp")) {				
				if (args.length == 2) {
					String gamemode = args[0];
					String valueString = args[1];
					boolean value = false;
					
					// Only the exact lowercase words true and false are accepted; anything else,
					// such as True, returns false so Bukkit shows the usage text.
					if(valueString.equals("true")) {
						value = true;
					} else if(valueString.equals("false")) {
						value = false;
					} else {
						return false;
					}
					// The mode name is written as typed, so /advancementgamemode creative true
					// sets gamemodes.creative, but the listener reads only survival, creative and
					// adventure.
					config.set("gamemodes." + gamemode,value);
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
