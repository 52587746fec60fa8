// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerLevelChangeEvent;

/** An online player with exactly the given permissions; keeps and prints what it is sent. */
public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final World world = new World("world");
	private int level;

	public Player(Server server, String name, String... permissions) {
		this.server = server;
		this.name = name;
		this.permissions = Set.copyOf(List.of(permissions));
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String text) {
		String line = ChatColor.stripColor(text);
		messages.add(line);
		System.out.println("[" + name + "] " + line);
	}

	/**
	 * Records the sound as a chat line, unlike Bukkit, which plays it without sending a message.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public void spawnParticle(Particle particle, Location location, int count, double x, double y, double z, double speed) {
		sendMessage("particle " + particle);
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Always 0 here, unlike Bukkit, where it is the progress toward the next level, from 0 to 1.
	 */
	public float getExp() {
		return 0;
	}

	public int getExpToLevel() {
		return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public void setLevel(int level) {
		this.level = level;
		server.getPluginManager().callEvent(new PlayerLevelChangeEvent(this, level));
	}

	public boolean performCommand(String line) {
		return server.dispatchCommand(this, line);
	}
}
