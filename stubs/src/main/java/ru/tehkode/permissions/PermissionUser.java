// Stand-in for the PermissionsEx plug-in, not the real one.
package ru.tehkode.permissions;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

/** A player's chat prefixes by world name, null for no world. */
public class PermissionUser {

	private final Player player;
	private final Map<String, String> prefixes = new HashMap<>();

	public PermissionUser(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public String getPrefix() {
		return getPrefix(null);
	}

	public String getPrefix(String world) {
		return prefixes.getOrDefault(world, "");
	}

	public void setPrefix(String prefix, String world) {
		prefixes.put(world, prefix);
		System.out.println("[PermissionsEx] " + player.getName() + " prefix in " + world + ": " + ChatColor.stripColor(prefix));
	}
}
