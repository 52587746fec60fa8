/*
 * Sends a yellow hint about /event to each player when they join; the listener registers itself
 * with the plugin manager when it is built.
 */
package me.bukkit.ubalube;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PluginListener implements Listener {
    
    public PluginListener(EventsPlusPlus plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        player.sendMessage(ChatColor.YELLOW + "Check for avaliable events with /event!");
    }
           
    }
