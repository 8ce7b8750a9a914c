package net.minecraft.server.v1_11_R1;

/** Stand-in: v1_11_R1 packet data, unread. */
public class PacketDataSerializer {
    public PacketDataSerializer(io.netty.buffer.ByteBuf buf) {
    }
}
