// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/** A place in a world; nothing here reads it. */
public class Location {
}
