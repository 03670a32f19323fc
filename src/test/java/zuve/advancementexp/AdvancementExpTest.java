/*
 * Runs the AdvancementExp plug-in end to end: a Server built from the compiled classes in
 * target/classes takes console lines, and each test checks what was printed and what was saved to
 * config.yml. Each test gets its own instance, so it starts with no server and an empty plugins
 * folder; its first run call starts the server and enables the plug-in. A grant line fires the
 * advancement event for a joined player. A reward shows up as printed lines for the sound, the
 * levels, the points and any item received.
 */
package zuve.advancementexp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdvancementExpTest {

	/**
	 * The console splits lines on spaces, so the player name is the third word and the key is the
	 * fifth; tests append a path such as story/mine_stone.
	 */
	private static final String GRANT = "advancement grant Steve only minecraft:";

	/**
	 * JUnit gives each test a new empty folder, so the plug-in always starts without a config.yml
	 * and writes its defaults.
	 */
	@TempDir
	File plugins;

	/**
	 * Null until the first run call; a test that stops the server resets this to null, so the next
	 * run builds a new server that reloads config.yml.
	 */
	private Server server;

	// Starts the stand-in server with the built plug-in if it is not running, runs the console lines and gives
	// what they printed.
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so each printed line reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			if (server == null) {
				server = new Server(new File("target/classes"), plugins);
			}
			for (String line : lines) {
				server.console(line);
			}
		} finally {
			// Restored in finally, so an exception from a console line does not leave later output
			// going into this buffer.
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	private FileConfiguration savedConfig() throws IOException {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(plugins, "AdvancementExp/config.yml"));
		return config;
	}

	@Test
	void enableWritesTheDefaultsAndKeepsSavedValues() throws Exception {
		// This first line also starts the server, so the enable message is part of the captured
		// output; the 7 it sets is checked again after the restart.
		assertTrue(run("advancementxp 7").contains("[AdvancementExp] AdvancementExp Enabled!"));
		FileConfiguration config = savedConfig();
		assertEquals(1, config.getInt("xp_levels_per_advancement"));
		assertTrue(config.getBoolean("gamemodes.survival"));
		assertFalse(config.getBoolean("gamemodes.creative") || config.getBoolean("gamemodes.adventure"));
		assertTrue(config.getBoolean("story.story") && config.getBoolean("story.mine_stone"));
		assertTrue(config.getBoolean("recipes.recipes") && config.getBoolean("recipes.misc.misc"));
		// An empty name means no item reward; reading the file shows the default was saved as soon
		// as the plug-in was enabled.
		assertEquals("", config.getString("recipes.misc.charcoal_reward_item"));
		assertTrue(run("stop").contains("[AdvancementExp] AdvancementExp Disabled!"));
		server = null;
		// With no lines this only starts a new server, which reads config.yml from the same
		// folder.
		run();
		assertEquals(7, savedConfig().getInt("xp_per_advancement"));
	}

	@Test
	void rewardGivesTheSoundLevelsAndPointsAndNoItemForAnInvalidName() throws Exception {
		// NOT_AN_ITEM matches no Material; the sound, 1 level and 0 points are still given, and
		// only the item is skipped with a message.
		String out = run("join Steve", "setitemreward story.mine_stone_reward_item NOT_AN_ITEM", GRANT + "story/mine_stone");
		assertTrue(out.contains("Steve hears ENTITY_EXPERIENCE_ORB_PICKUP"));
		assertTrue(out.contains("Steve gets 1 levels, now level 1"));
		assertTrue(out.contains("Steve gets 0 experience points, now 0"));
		assertTrue(out.contains("Invalid or nonexistent item reward for this advancement: story.mine_stone"));
		assertFalse(out.contains("receives"));
	}

	@Test
	void advancementXpAndLevelsSetTheNextReward() throws Exception {
		// "five" and "1.5" are not whole numbers, so each prints its usage and leaves the earlier
		// 5 and 3 unchanged.
		String out = run("advancementxp 5", "advancementlevels 3", "advancementxp five", "advancementlevels 1.5");
		assertTrue(out.contains("/advancementxp <points>") && out.contains("/advancementlevels <levels>"));
		assertEquals(5, savedConfig().getInt("xp_per_advancement"));
		out = run("join Steve", GRANT + "nether/root");
		assertTrue(out.contains("Steve gets 3 levels") && out.contains("Steve gets 5 experience points"));
	}

	@Test
	void advancementGamemodeSetsAndSavesAMode() throws Exception {
		// "yes" is not accepted, so creative stays off and the grant in creative mode gives no
		// reward.
		String out = run("advancementgamemode creative yes", "join Steve", "gamemode creative Steve", GRANT + "story/root");
		assertTrue(out.contains("/advancementgamemode <survival|creative|adventure> <true|false>"));
		assertFalse(out.contains("hears"));
		assertTrue(run("advancementgamemode creative true", GRANT + "story/root").contains("Steve hears"));
		assertTrue(savedConfig().getBoolean("gamemodes.creative"));
	}

	@Test
	void resetItemRewardClearsTheKeyThatSetItemRewardSets() throws Exception {
		String set = run("join Steve", "setitemreward story.mine_stone_reward_item EMERALD", GRANT + "story/mine_stone");
		assertTrue(set.contains("Steve receives 1 EMERALD"));
		// After the reset the key holds an empty string, so the same grant gives no item.
		assertFalse(run("resetitemreward story.mine_stone_reward_item", GRANT + "story/mine_stone").contains("receives"));
		assertEquals("", savedConfig().getString("story.mine_stone_reward_item"));
	}

	@Test
	void onlyAnOpMayUseTheCommands() throws Exception {
		// The console may set BREAD; Alex is not an op, so each command below is refused and the
		// values checked afterwards stay unchanged.
		run("join Alex", "setitemreward story.root_reward_item BREAD");
		for (String command : new String[] {"advancementxp 5", "advancementlevels 5", "advancementgamemode creative true",
				"setitemreward story.root_reward_item EMERALD", "resetitemreward story.root_reward_item"}) {
			assertTrue(run("execute as Alex run " + command)
					.contains("Alex is sent: " + ChatColor.DARK_RED + "You do not have permission to use that command"));
		}
		FileConfiguration config = savedConfig();
		// getInt gives 0 for a missing value as well, so this only shows that no 5 was saved.
		assertEquals(0, config.getInt("xp_per_advancement"));
		assertEquals(1, config.getInt("xp_levels_per_advancement"));
		assertFalse(config.getBoolean("gamemodes.creative"));
		assertEquals("BREAD", config.getString("story.root_reward_item"));
		run("op Alex", "execute as Alex run advancementxp 5");
		assertEquals(5, savedConfig().getInt("xp_per_advancement"));
	}

	@Test
	void tabCompletersOfferModesKeysAndMaterials() throws Exception {
		run();
		// One printed list per tab line, joined by newlines; the trailing "" matches the last
		// newline. A trailing space leaves an empty last word, so every option is offered.
		assertEquals(String.join("\n", "[survival, creative, adventure]", "[false]", "[story.mine_stone_reward_item]",
				"[DIAMOND, DIAMOND_BLOCK, DIAMOND_SWORD]", "[nether.find_fortress_reward_item]", "[]", "[]", ""),
				run("tab advancementgamemode ", "tab advancementgamemode creative f", "tab setitemreward story.mine",
						"tab setitemreward story.mine_stone_reward_item dia", "tab resetitemreward nether.f",
						"tab advancementlevels ", "tab advancementxp 1"));
	}

	@Test
	void everyTreeToggleAboveAnAdvancementAndItsOwnToggleMustBeTrue() throws Exception {
		File config = new File(plugins, "AdvancementExp/config.yml");
		config.getParentFile().mkdirs();
		// Written before the first run, so these values are loaded in place of the defaults:
		// story.story turns off the whole story tree, nether.root only that advancement,
		// recipes.misc.misc the misc subtree.
		Files.writeString(config.toPath(), "story:\n  story: false\nnether:\n  root: false\nrecipes:\n  misc:\n    misc: false\n");
		String out = run("join Steve", GRANT + "story/mine_stone", GRANT + "nether/root", GRANT + "recipes/misc/charcoal");
		assertFalse(out.contains("hears"));
		// find_fortress shares the nether tree with the disabled root, yet it is still rewarded.
		assertTrue(run(GRANT + "nether/find_fortress").contains("hears"));
		assertTrue(run(GRANT + "recipes/root").contains("hears"));
	}

	@Test
	void onlyAnEnabledSurvivalCreativeOrAdventureModeEarnsRewards() throws Exception {
		// The spectator toggle is saved, but a spectator still earns nothing; adventure is off by
		// default.
		run("join Steve", "advancementgamemode spectator true");
		assertFalse(run("gamemode spectator Steve", GRANT + "story/root").contains("hears"));
		assertFalse(run("gamemode adventure Steve", GRANT + "story/root").contains("hears"));
		// Switching survival off stops rewards for a survival player.
		assertFalse(run("gamemode survival Steve", "advancementgamemode survival false", GRANT + "story/root").contains("hears"));
		assertTrue(run("advancementgamemode adventure true", "gamemode adventure Steve", GRANT + "story/root").contains("hears"));
	}
}
