package org.bukkit.event;

/**
 * Stand-in: a class whose @EventHandler methods handle events.
 */
public interface Listener {
}
