package org.bukkit.craftbukkit.v1_12_R1;

/** Stand-in: the v1_12_R1 server. */
public class CraftServer extends org.bukkit.Server {
}
