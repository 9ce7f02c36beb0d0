// Stand-in for Minecraft 1.12.2's PacketBuffer: strings written as their UTF-8 byte length and bytes.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public PacketBuffer func_180714_a(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // A four-byte int length here; the game writes a VarInt.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /** Reads a string written by func_180714_a; one longer than maxLength characters is refused. */
    public String func_150789_c(int maxLength) {
        String text = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalStateException("String of " + text.length() + " characters is longer than " + maxLength);
        }
        return text;
    }
}
