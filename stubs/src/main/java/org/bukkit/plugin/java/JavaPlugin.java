// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** A plug-in's main class, set up by the server that loads it. */
public abstract class JavaPlugin {

	private Server server;
	private ClassLoader loader;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public final void init(Server server, ClassLoader loader, File dataFolder) {
		this.server = server;
		this.loader = loader;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public abstract void onEnable();

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		// Named after the data folder here, unlike Bukkit, whose plug-in logger takes the main
		// class's name and prefixes records with the plug-in's name.
		return Logger.getLogger(configFile.getParentFile().getName());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile, loader.getResourceAsStream("config.yml"));
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = loader.getResourceAsStream("config.yml")) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
