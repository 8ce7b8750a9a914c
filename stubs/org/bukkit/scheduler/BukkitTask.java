package org.bukkit.scheduler;

/** Stand-in for a scheduled task's handle; the plugin only gets it back. */
public interface BukkitTask {
}
