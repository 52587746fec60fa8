// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/** A world, known by its name. */
public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
