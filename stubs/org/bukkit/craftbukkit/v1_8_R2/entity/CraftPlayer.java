package org.bukkit.craftbukkit.v1_8_R2.entity;

/** Stand-in: the v1_8_R2 player. */
public class CraftPlayer extends org.bukkit.craftbukkit.CraftPlayerBase {
    /**
     * Built from a name and permissions, unlike CraftBukkit's CraftPlayer, which takes the server
     * and the server's player entity.
     */
    public CraftPlayer(String name, java.util.Set<String> permissions) {
        super(name, permissions);
    }
}
