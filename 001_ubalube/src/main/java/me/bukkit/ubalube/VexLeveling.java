/*
 * Entry point that prepares the config file, registers the player listener and answers four
 * commands whose text mostly comes from config keys. onCommand tests each command name together
 * with a permission in a fixed order. A sender who lacks the permission for the command they typed
 * falls through to the final false.
 */
package me.bukkit.ubalube;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class VexLeveling extends JavaPlugin {
	
	@Override
	public void onEnable() {
		// Copying defaults first means keys in the bundled config that are missing from the file
		// on disk read with their default values. saveDefaultConfig then writes the bundled file
		// only if none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		new PlayerListener(this);
		getLogger().info("Plugin Is Enabled!");
	}
	
	public void onDisable() {

	}

	@Override
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { 
	 	CommandSender player = sender;
	        // Only this branch requires the sender to be a Player, binding it as p for the level
	        // and experience reads, so a console sender falls through.
	        if (sender.hasPermission("leveling.player") && cmd.getName().equalsIgnoreCase("Level") && sender instanceof Player p) {
	        	// getString gives null for a missing key, and concatenation prints that as the
	        	// word null.
	        	player.sendMessage(ChatColor.LIGHT_PURPLE + getConfig().getString("Server") + " ");
	        	player.sendMessage(ChatColor.GOLD + getConfig().getString("Header1") + " ");
	        	player.sendMessage(ChatColor.AQUA + p.getName() + ":");
	        	player.sendMessage(ChatColor.YELLOW + getConfig().getString("level") + " " + p.getLevel());
	        	player.sendMessage(ChatColor.AQUA + "Exp: " + (int) p.getExp());
	        	player.sendMessage(ChatColor.YELLOW + "Level Up: " + p.getExpToLevel() + " more EXP until level up!");
	        	player.sendMessage(ChatColor.GOLD + getConfig().getString("Header2") + " ");
	        	return true;
	        } else if (sender.hasPermission("leveling.admin") && cmd.getName().equalsIgnoreCase("levelreload")) {
	        	reloadConfig();
	        	player.sendMessage(ChatColor.GOLD + "Successfully reloaded the Leveling Config!!");
	        	return true;
	        }else if (sender.hasPermission("leveling.player") && cmd.getName().equalsIgnoreCase("levelhelp")) {
	        	// Reloading before reading means edits to the help lines on disk show up without
	        	// running /levelreload.
	        	reloadConfig();
	        	player.sendMessage(ChatColor.GOLD + "-------------------------");
	        	player.sendMessage(ChatColor.GOLD + getConfig().getString("HelpTitle"));
	        	player.sendMessage(ChatColor.GREEN + getConfig().getString("LevelCommand"));
	        	player.sendMessage(ChatColor.GREEN + getConfig().getString("ReloadCommand"));
	        	player.sendMessage(ChatColor.GREEN + getConfig().getString("PermissionCommand"));
	        	player.sendMessage(ChatColor.GREEN + getConfig().getString("HelpCommand"));
	        	player.sendMessage(ChatColor.GOLD + "-------------------------");
	        	return true;
	        }else if (sender.hasPermission("leveling.operator") && cmd.getName().equalsIgnoreCase("levelperms")) {
	        	reloadConfig();
	        	player.sendMessage(ChatColor.GOLD + "-------------------------");
	        	player.sendMessage(ChatColor.GOLD + "Leveling Permissions");
	        	player.sendMessage(ChatColor.AQUA + "/level - leveling.player");
	        	player.sendMessage(ChatColor.AQUA + "/levelhelp - leveling.player");
	        	player.sendMessage(ChatColor.RED + "/levelreload - leveling.admin");
	        	player.sendMessage(ChatColor.DARK_RED + "/levelperms - leveling.operator");
	        	player.sendMessage(ChatColor.GOLD + "-------------------------");
	        	return true;
	        }
		// Returning false makes Bukkit send the command's usage text to the sender.
		return false;
	} 
}
