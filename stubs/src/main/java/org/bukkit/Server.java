// Stand-in for the Bukkit API and for the Minecraft server: it loads one plug-in as a server does and runs console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.advancement.Advancement;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Advancement> advancements = new LinkedHashMap<String, Advancement>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender();
	private final JavaPlugin plugin;

	// Starts with the plug-in jar: java org.bukkit.Server <jar>; its data folder sits beside the jar.
	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		Server server = new Server(jar, jar.getParentFile());
		Scanner in = new Scanner(System.in);
		boolean running = true;
		while (running && in.hasNextLine()) {
			try {
				running = server.console(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	// Loads the plug-in from a jar or a folder of classes, reading its plugin.yml, and enables it with its data
	// folder, named after it, in pluginsFolder.
	@SuppressWarnings("unchecked")
	public Server(File pluginFile, File pluginsFolder) throws Exception {
		for (String path : new String[] {"story/root", "story/mine_stone", "nether/root", "nether/find_fortress",
				"adventure/kill_a_mob", "recipes/root", "recipes/misc/charcoal"}) {
			advancements.put("minecraft:" + path, new Advancement(new NamespacedKey(path)));
		}
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
				commands.put(name, new PluginCommand(name, command.get("usage"))));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new File(pluginsFolder, name), commands);
		plugin.onEnable();
	}

	public Iterator<Advancement> advancementIterator() {
		return advancements.values().iterator();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Runs one console line; false once the server has stopped.
	public boolean console(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "stop":
			plugin.onDisable();
			return false;
		case "join":
			players.put(words[1], new Player(words[1]));
			System.out.println(words[1] + " joined the game");
			break;
		case "op":
			players.get(words[1]).setOp(true);
			break;
		case "gamemode":
			players.get(words[2]).setGameMode(GameMode.valueOf(words[1].toUpperCase()));
			break;
		case "execute":
			// execute as <name> run <command line>
			run(players.get(words[2]), line.substring(line.indexOf(" run ") + 5));
			break;
		case "advancement":
			// advancement grant <name> only <namespace:path>
			pluginManager.callEvent(new PlayerAdvancementDoneEvent(players.get(words[2]), advancements.get(words[4])));
			break;
		case "tab":
			tab(line.substring(4));
			break;
		default:
			run(console, line);
		}
		return true;
	}

	private void run(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// Prints what the completer offers for the last word; where it gives null, the online players' names.
	private void tab(String commandLine) {
		String[] words = commandLine.split(" ", -1);
		String last = words[words.length - 1];
		List<String> completions = commands.get(words[0]).tabComplete(console, words[0],
				Arrays.copyOfRange(words, 1, words.length));
		if (completions == null) {
			completions = players.keySet().stream().filter(name -> name.startsWith(last)).toList();
		}
		System.out.println(completions);
	}
}
