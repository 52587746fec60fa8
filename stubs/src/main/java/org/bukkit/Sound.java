// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/** The sounds the plug-ins play. */
public enum Sound {
	BLOCK_NOTE_PLING
}
