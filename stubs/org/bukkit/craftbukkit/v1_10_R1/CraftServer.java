package org.bukkit.craftbukkit.v1_10_R1;

/** Stand-in: the v1_10_R1 server. */
public class CraftServer extends org.bukkit.Server {
}
