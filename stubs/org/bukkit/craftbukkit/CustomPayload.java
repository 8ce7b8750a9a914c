package org.bukkit.craftbukkit;

/**
 * Stand-in for the custom payload packet, which each version's PacketPlayOutCustomPayload
 * extends: its channel.
 */
public class CustomPayload {
    public final String channel;

    public CustomPayload(String channel) {
        this.channel = channel;
    }
}
