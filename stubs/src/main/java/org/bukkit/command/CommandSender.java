// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

/** Whoever runs a command. */
public interface CommandSender {

	boolean hasPermission(String permission);

	void sendMessage(String text);
}
