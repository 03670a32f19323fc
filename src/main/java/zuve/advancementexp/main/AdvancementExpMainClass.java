/*
 * Sets the plugin up on enable. It seeds config defaults for the experience amounts and the
 * per-mode switches, and for each advancement the server knows it adds an on/off flag per tree
 * level, an on flag and an empty item reward. It then writes any missing entries to disk. Finally
 * it registers the listener and wires each command to its executor and tab completer, passing the
 * populated config so the completers can offer the seeded reward keys.
 */
package zuve.advancementexp.main;

import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.advancement.Advancement;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import zuve.advancementexp.commands.AdvancementGamemodeCommand;
import zuve.advancementexp.commands.AdvancementLevelsCommand;
import zuve.advancementexp.commands.AdvancementXPCommand;
import zuve.advancementexp.commands.ResetItemRewardCommand;
import zuve.advancementexp.commands.SetItemRewardCommand;
import zuve.advancementexp.commands.tabcompleters.AdvancementGamemodeTabCompleter;
import zuve.advancementexp.commands.tabcompleters.BlankTabCompleter;
import zuve.advancementexp.commands.tabcompleters.ResetItemRewardTabCompleter;
import zuve.advancementexp.commands.tabcompleters.SetItemRewardTabCompleter;

public class AdvancementExpMainClass extends JavaPlugin {
	
	private AdvancementExpMainClass plugin;
		
	public void onEnable() {	
		plugin = this;
		FileConfiguration config = plugin.getConfig();
		Iterator<Advancement> it = plugin.getServer().advancementIterator();
		
		config.addDefault("xp_levels_per_advancement",1);
		config.addDefault("xp_per_advancement",0);
		config.addDefault("gamemodes.survival",true);
		config.addDefault("gamemodes.creative",false);
		config.addDefault("gamemodes.adventure",false);
		
		// For story.mine_stone this adds story.story = true, story.mine_stone = true and
		// story.mine_stone_reward_item = ""; the tree flag is re-added for every advancement in
		// that tree, which changes nothing since the value is the same.
		while (it.hasNext()) {
			Advancement a = it.next();
			String advancementName = a.getKey().getKey().replace("/",".");
			String advancementItemReward = advancementName + "_reward_item";
			String[] advancementTreeArray = advancementName.split("\\.");
			for (int i = 0; i <= advancementTreeArray.length - 2; i++) {
				String[] advancementTreePathArray = Arrays.copyOfRange(advancementTreeArray, 0, i + 1);
				String advancementTreePath = String.join(".", advancementTreePathArray);
				String advancementTree = advancementTreeArray[i];
				config.addDefault(advancementTreePath + "." + advancementTree,true);			
			}		
			config.addDefault(advancementName,true);
			config.addDefault(advancementItemReward,"");
		}
		
		// copyDefaults must be set before saveConfig so that missing defaults are written to
		// config.yml; values already in the file are kept.
		config.options().copyDefaults(true);
		saveConfig();

		new AdvancementExpListenerClass(plugin);
		
		// Each command name must be declared in plugin.yml, as getCommand returns null for unknown
		// names.
		plugin.getCommand("resetitemreward").setExecutor(new ResetItemRewardCommand(plugin));
		plugin.getCommand("resetitemreward").setTabCompleter(new ResetItemRewardTabCompleter(config));
		
		plugin.getCommand("setitemreward").setExecutor(new SetItemRewardCommand(plugin));
		plugin.getCommand("setitemreward").setTabCompleter(new SetItemRewardTabCompleter(config));
        
        plugin.getCommand("advancementgamemode").setExecutor(new AdvancementGamemodeCommand(plugin));
		plugin.getCommand("advancementgamemode").setTabCompleter(new AdvancementGamemodeTabCompleter());
		
		plugin.getCommand("advancementlevels").setExecutor(new AdvancementLevelsCommand(plugin));
		plugin.getCommand("advancementlevels").setTabCompleter(new BlankTabCompleter());
		
		plugin.getCommand("advancementxp").setExecutor(new AdvancementXPCommand(plugin));
		plugin.getCommand("advancementxp").setTabCompleter(new BlankTabCompleter());
			
	    getLogger().info("AdvancementExp Enabled!");
	} 

	public void onDisable() {
		getLogger().info("AdvancementExp Disabled!");
	}
}
