// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command declared in a plug-in's plugin.yml and the plug-in that answers it. */
public class Command {

	private final String name;
	private final JavaPlugin plugin;

	public Command(String name, JavaPlugin plugin) {
		this.name = name;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}
}
