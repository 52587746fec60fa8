// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

/** A holder of event handler methods. */
public interface Listener {
}
