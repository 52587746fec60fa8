/*
 * On a level change this listener sends the player congratulation lines, a sound and a particle,
 * and writes the new level into their PermissionsEx prefix. On join it writes the current level
 * into that prefix. Each prefix handler puts a coloured bracketed level in front of the prefix
 * PermissionsEx already holds, set for the player's world name.
 */
package me.bukkit.ubalube;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PlayerListener implements Listener {

	/**
	 * Registering in the constructor means creating one instance is enough to start receiving
	 * events, and each extra instance would be registered again.
	 */
	public PlayerListener(VexLeveling plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void Level(final PlayerLevelChangeEvent e) {
		final Player player = e.getPlayer();
		player.sendMessage(ChatColor.YELLOW + "------------------");
		player.sendMessage(ChatColor.GREEN + "Congrats! You have leveled up!");
		player.sendMessage(ChatColor.GREEN + "Level " + ChatColor.YELLOW + player.getLevel() + "!");
		player.sendMessage(ChatColor.YELLOW + "------------------");
		player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 1.0F, 1.0F);
		// With a count of 0, Bukkit treats the three offsets as a direction and the last argument
		// as the speed of a single particle.
		player.spawnParticle(Particle.MOB_APPEARANCE, player.getLocation(), 0, 0.001, 1, 0, 1);
	}
	
	
	@EventHandler
	public void prefix(final PlayerJoinEvent e) {
		Player player = e.getPlayer();
		PermissionUser user = PermissionsEx.getUser(player);
		user.setPrefix(ChatColor.YELLOW + "[" + ChatColor.AQUA + user.getPlayer().getLevel() + ChatColor.YELLOW + "] " + ChatColor.RESET + user.getPrefix(), player.getWorld().getName());
	}
	
	@EventHandler
	public void changeLevel(final PlayerLevelChangeEvent e) {
        Player player = e.getPlayer();
        PermissionUser user = PermissionsEx.getUser(player);
        // Uses the event's new level rather than reading it from the player.
        user.setPrefix(ChatColor.YELLOW + "[" + ChatColor.AQUA + e.getNewLevel() + ChatColor.YELLOW + "] " + ChatColor.RESET + user.getPrefix(), player.getWorld().getName());
        
}
}
