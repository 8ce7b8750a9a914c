package org.bukkit.craftbukkit.v1_9_R2;

/** Stand-in: the v1_9_R2 server. */
public class CraftServer extends org.bukkit.Server {
}
