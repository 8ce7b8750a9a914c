package org.bukkit.craftbukkit.v1_13_R1.entity;

/** Stand-in: the v1_13_R1 player. */
public class CraftPlayer extends org.bukkit.craftbukkit.CraftPlayerBase {
    /**
     * Built from a name and permissions, unlike CraftBukkit's CraftPlayer, which takes the server
     * and the server's player entity.
     */
    public CraftPlayer(String name, java.util.Set<String> permissions) {
        super(name, permissions);
    }
}
