// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/** Static access to the server created last. */
public final class Bukkit {

	static Server server;

	public static void broadcastMessage(String text) {
		server.broadcastMessage(text);
	}
}
