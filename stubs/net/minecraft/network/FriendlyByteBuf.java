// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network;

import java.util.Arrays;

/** A plain growable byte buffer. */
public class FriendlyByteBuf {
    private byte[] data = new byte[16];
    private int writer, reader;

    public FriendlyByteBuf writeInt(int v) {
        if (writer + 4 > data.length) data = Arrays.copyOf(data, data.length * 2);
        for (int s = 24; s >= 0; s -= 8) data[writer++] = (byte) (v >>> s);
        return this;
    }

    public int readInt() {
        if (reader + 4 > writer) throw new IndexOutOfBoundsException("read past the written bytes");
        int v = 0;
        for (int i = 0; i < 4; i++) v = (v << 8) | (data[reader++] & 0xFF);
        return v;
    }
}
