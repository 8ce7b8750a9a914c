package net.minecraft.server.v1_13_R1;

/** Stand-in: v1_13_R1 packet data, unread. */
public class PacketDataSerializer {
    public PacketDataSerializer(io.netty.buffer.ByteBuf buf) {
    }
}
