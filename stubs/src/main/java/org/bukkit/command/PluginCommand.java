// Stand-in for the Bukkit API: a command that plugin.yml declares, run through the executor and completer that the plug-in sets.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		return completer.onTabComplete(sender, this, label, args);
	}
}
