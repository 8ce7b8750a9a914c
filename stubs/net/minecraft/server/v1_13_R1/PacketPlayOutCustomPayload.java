package net.minecraft.server.v1_13_R1;

/** Stand-in: the v1_13_R1 custom payload packet. */
public class PacketPlayOutCustomPayload extends org.bukkit.craftbukkit.CustomPayload {
    public PacketPlayOutCustomPayload(MinecraftKey channel, PacketDataSerializer data) {
        super(channel.toString());
    }
}
