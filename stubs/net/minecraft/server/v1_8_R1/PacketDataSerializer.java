package net.minecraft.server.v1_8_R1;

/** Stand-in: v1_8_R1 packet data, unread. */
public class PacketDataSerializer {
    public PacketDataSerializer(io.netty.buffer.ByteBuf buf) {
    }
}
