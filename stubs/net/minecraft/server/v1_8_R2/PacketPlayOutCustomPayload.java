package net.minecraft.server.v1_8_R2;

/** Stand-in: the v1_8_R2 custom payload packet. */
public class PacketPlayOutCustomPayload extends org.bukkit.craftbukkit.CustomPayload {
    public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) {
        super(channel);
    }
}
