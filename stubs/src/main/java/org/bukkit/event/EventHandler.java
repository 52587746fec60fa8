// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a listener method that is called with each event its parameter takes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
