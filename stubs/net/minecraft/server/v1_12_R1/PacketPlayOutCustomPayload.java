package net.minecraft.server.v1_12_R1;

/** Stand-in: the v1_12_R1 custom payload packet. */
public class PacketPlayOutCustomPayload extends org.bukkit.craftbukkit.CustomPayload {
    public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) {
        super(channel);
    }
}
