// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads plug-ins by their plugin.yml, keeps the online players and runs their commands. */
public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	/** The console: holds every permission and prints what it is sent. */
	public final CommandSender console = new CommandSender() {
		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String text) {
			System.out.println("[console] " + ChatColor.stripColor(text));
		}
	};

	public Server(File folder) {
		this.folder = folder;
		// Each new Server replaces the static one, unlike Bukkit, which refuses to set its server
		// a second time.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Reaches only online players and returns nothing, unlike Bukkit, whose broadcast also reaches
	 * the console and returns the number of receivers.
	 */
	public void broadcastMessage(String text) {
		players.values().forEach(player -> player.sendMessage(text));
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = FileConfiguration.read(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, loader, new File(folder, (String) yml.get("name")));
		((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name.toLowerCase(), new Command(name, plugin)));
		plugin.onEnable();
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(this, name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** Runs a command line, as typed after the slash, for the sender. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Echoes the typed label, unlike Bukkit, which sends the command's usage from
			// plugin.yml.
			sender.sendMessage("/" + words[0]);
		}
		return true;
	}

	/** The console server: loads the plug-in jars named in args, then runs each line of input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" +");
			if (words[0].equals("join")) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("level")) {
				server.players.get(words[1]).setLevel(Integer.parseInt(words[2]));
			} else if (words.length > 1) {
				server.dispatchCommand(words[0].equals("console") ? server.console : server.players.get(words[0]), line.substring(words[0].length()));
			}
		}
	}
}
