/*
 * Provides chat commands that show, announce and join a server event whose text comes from the
 * plugin's config. On enable it merges the config defaults, writes the default file if needed, and
 * registers the join listener. Every command is handled in onCommand, where each branch needs both
 * a permission node and a matching command name. Only the first matching branch runs, and most
 * branches frame their output with the configured Header line before and after. A reload rereads
 * the config, so later commands show the new values.
 */
package me.bukkit.ubalube;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EventsPlusPlus extends JavaPlugin {
    
    public void onEnable(){
        // Defaults bundled with the plugin are merged into the in-memory config, so keys missing
        // from the server's file still resolve; saveDefaultConfig only writes config.yml when no
        // file exists yet.
        this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // The listener registers itself in its constructor, so no reference needs to be kept here.
        new PluginListener(this);
        this.getLogger().info("Plugin Is Enabled!");
        
    }
    
    public void onDisable(){
    }
    
    /**
     * Each branch checks the permission and the command name together, so lacking the permission
     * falls through to the final return false rather than sending a denial message.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Plain alias of sender, so console senders can also receive the info and help text.
        CommandSender player = sender;
       
        if(sender.hasPermission("EP.player") && cmd.getName().equalsIgnoreCase("Event")){
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            // The event name follows CurrentEventText after a single space; changing either key in
            // the config changes this line.
            player.sendMessage(ChatColor.BLUE + this.getConfig().getString("CurrentEventText") + " " + this.getConfig().getString("EventName"));
            player.sendMessage(ChatColor.LIGHT_PURPLE + "Event Details- ");
            player.sendMessage(ChatColor.RED + this.getConfig().getString("EventDetails1"));
            player.sendMessage(ChatColor.RED + this.getConfig().getString("EventDetails2"));
            player.sendMessage(ChatColor.RED + this.getConfig().getString("EventDetails3"));
            player.sendMessage(ChatColor.YELLOW + this.getConfig().getString("EventCommands"));
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            return true;
        }else if(sender.hasPermission("EP.admin") && cmd.getName().equalsIgnoreCase("EventAnnounce")){
            // The two announcement lines are joined to EventName with no added spaces, so any
            // spacing must be part of the config values themselves.
            Bukkit.broadcastMessage(ChatColor.GREEN + this.getConfig().getString("AnnouncementLine1") + this.getConfig().getString("EventName") + this.getConfig().getString("AnnouncementLine2"));
            return true;
        }else if(sender.hasPermission("EP.player") && cmd.getName().equalsIgnoreCase("EventsHelp")){
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            player.sendMessage(ChatColor.AQUA + "Events+ Help");
            player.sendMessage(ChatColor.AQUA + "/Event - Shows an event's information!");
            player.sendMessage(ChatColor.AQUA + "/EventsHelp - Shows player help menu!");
            player.sendMessage(ChatColor.AQUA + "/JoinEvent - Joins the current Event!");
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            return true;
        }else if(sender.hasPermission("EP.admin") && cmd.getName().equalsIgnoreCase("EventsHelpAdmin")){
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            player.sendMessage(ChatColor.GOLD + "Events+ Admin Help");
            player.sendMessage(ChatColor.AQUA + "/Event - Shows an event's information! (Changeable in config) ");
            player.sendMessage(ChatColor.AQUA + "/EventAnnounce - Announces the Event in global!");
            player.sendMessage(ChatColor.AQUA + "/EventPerms - Shows all permission fields!");
            player.sendMessage(ChatColor.AQUA + "/EventshelpAdmin - Shows admin help menu!");
            player.sendMessage(ChatColor.AQUA + "/Eventshelp - Shows player help menu!");
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            return true;
        }else if(sender.hasPermission("EP.operator") && cmd.getName().equalsIgnoreCase("EventPerms")){
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            player.sendMessage(ChatColor.GOLD + "Events+ Admin Help");
            player.sendMessage(ChatColor.GOLD + "EP.player -");
            player.sendMessage(ChatColor.BLUE + "Access: /Event , /EventsHelp");
            player.sendMessage(ChatColor.GOLD + "EP.admin");
            player.sendMessage(ChatColor.BLUE + "Access: /EventsHelpAdmin , /EventAnnounce");
            player.sendMessage(ChatColor.GOLD + "EP.operator");
            player.sendMessage(ChatColor.BLUE + "Access: /EventPerms , /EventReload");
            player.sendMessage(ChatColor.GOLD + "EP.player.join");
            player.sendMessage(ChatColor.BLUE + "Access: /JoinEvent");
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            return true;
        }
        else if(sender.hasPermission("EP.operator") && cmd.getName().equalsIgnoreCase("EventReload")){
            // The config is reread before the messages below, so the echoed EventName is the value
            // just loaded from disk.
            reloadConfig();
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            player.sendMessage(ChatColor.GREEN + "Events+ has been reloaded!");
            player.sendMessage(ChatColor.AQUA + "Event Name: " + this.getConfig().getString("EventName"));
            player.sendMessage(ChatColor.GOLD + this.getConfig().getString("Header") + " ");
            return true;
        }else if(sender.hasPermission("EP.player.join") && cmd.getName().equalsIgnoreCase("JoinEvent") && sender instanceof Player p){
            // The configured command runs as the player, with that player's own permissions,
            // before the confirmation message is sent.
            p.performCommand(this.getConfig().getString("JoinEventCommand"));
            player.sendMessage(ChatColor.YELLOW + this.getConfig().getString("JoinEventMessage"));
            return true;
        }
        
        // Returning false tells Bukkit the command was not handled.
        return false;
        
    }
    
}
