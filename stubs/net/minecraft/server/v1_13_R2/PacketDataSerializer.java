package net.minecraft.server.v1_13_R2;

/** Stand-in: v1_13_R2 packet data, unread. */
public class PacketDataSerializer {
    public PacketDataSerializer(io.netty.buffer.ByteBuf buf) {
    }
}
