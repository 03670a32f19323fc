// Stand-in for the Bukkit API: the base of a plug-in, given its server, name, data folder and commands by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private String name;
	private File configFile;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	public void init(Server server, String name, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.name = name;
		this.commands = commands;
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	// Prints info lines to the console as "[name] message"; other records go to the root logger's handlers.
	public Logger getLogger() {
		return new Logger(name, null) {
			{
				setParent(Logger.getLogger(""));
			}

			@Override
			public void info(String message) {
				System.out.println("[" + getName() + "] " + message);
			}
		};
	}

	// Null for a name that plugin.yml does not declare.
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	// Loaded from the data folder's config.yml on the first call; every later call gives the same object.
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.load(configFile);
			} catch (IOException e) {
				getLogger().log(Level.SEVERE, "Could not load " + configFile, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config to " + configFile, e);
		}
	}
}
