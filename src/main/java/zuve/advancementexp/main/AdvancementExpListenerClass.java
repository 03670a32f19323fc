/*
 * Grants rewards when a player completes an advancement. The event handler checks the player's
 * game mode against the gamemodes switches, and rewardGiveEvent then checks the advancement's own
 * flag and a flag for each tree level above it. Only when all of these pass are experience and an
 * optional item given. The config is fetched again from the plugin on every event.
 */
package zuve.advancementexp.main;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.inventory.ItemStack;

public class AdvancementExpListenerClass implements Listener {

	private static AdvancementExpMainClass plugin;
	private FileConfiguration config;


	/**
	 * Registering here means that constructing the object is enough to start receiving events.
	 */
	public AdvancementExpListenerClass(AdvancementExpMainClass main) {
		main.getServer().getPluginManager().registerEvents(this, main);
		plugin = main;
		config = plugin.getConfig();
	}
	
	
	
	public void expReward(Player player) {
		player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
		player.giveExpLevels(config.getInt("xp_levels_per_advancement"));
		player.giveExp(config.getInt("xp_per_advancement"));
	}
	
	public void itemReward(Player player, String advancementName) {
		if(plugin.getConfig().getBoolean(advancementName)) {
			// getString is null when the key is absent; the seeded empty string passes this check.
			String rewardString = config.getString(advancementName + "_reward_item");
			if (rewardString != null) {
				try {
					ItemStack reward = new ItemStack(Material.getMaterial(rewardString));
					player.getInventory().addItem(reward);
				} catch (Exception e) {
					plugin.getLogger().info("Invalid or nonexistent item reward for this advancement: " + advancementName);
				}
			} 
		}
	}
	
	
	
	public void rewardGiveEvent(Player player,String advancementName) {
		boolean advancementIsRewardable = config.getBoolean(advancementName);
		String[] advancementTreeArray = advancementName.split("\\.");
		// For story.mine_stone the loop runs once and checks story.story; for a.b.c it checks a.a
		// and a.b.b. A flag missing from both the config and its defaults reads as false and
		// blocks the reward.
		for (int i = 0; i <= advancementTreeArray.length - 2; i++) {
			String[] advancementTreePathArray = Arrays.copyOfRange(advancementTreeArray, 0, i + 1);
			String advancementTreePath = String.join(".", advancementTreePathArray);
			String advancementTree = advancementTreeArray[i];
			if (!config.getBoolean(advancementTreePath + "." + advancementTree)) {
				advancementIsRewardable = false;
			}
		}
		if (advancementIsRewardable) {
			expReward(player);
			itemReward(player,advancementName);
		}
	}
	
	@EventHandler
	public void onPlayerAdvancementDone(PlayerAdvancementDoneEvent e){
		config = plugin.getConfig();
		Player player = e.getPlayer();
		// Dropping the namespace and turning slashes into dots maps minecraft:story/mine_stone to
		// the nested path story.mine_stone.
		String advancementName = e.getAdvancement().getKey().getKey().replace("/",".");			
		
		// Spectator mode matches no branch and never earns a reward.
		if(config.getBoolean("gamemodes.survival") && player.getGameMode() == GameMode.SURVIVAL) {
			rewardGiveEvent(player,advancementName);
		} else if(config.getBoolean("gamemodes.creative") && player.getGameMode() == GameMode.CREATIVE) {
			rewardGiveEvent(player,advancementName);
		} else if(config.getBoolean("gamemodes.adventure") && player.getGameMode() == GameMode.ADVENTURE) {
			rewardGiveEvent(player,advancementName);
		}
	}
}
