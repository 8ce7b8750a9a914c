package net.minecraft.server.v1_8_R3;

/** Stand-in: v1_8_R3 packet data, unread. */
public class PacketDataSerializer {
    public PacketDataSerializer(io.netty.buffer.ByteBuf buf) {
    }
}
