// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/** The particles the plug-ins spawn. */
public enum Particle {
	MOB_APPEARANCE
}
