// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable byte buffer with var-ints and enums.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public int readVarInt() {
        int value = 0;
        // No five-byte limit is enforced here, whereas Minecraft throws "VarInt too big" on a
        // longer run.
        for (int shift = 0; ; shift += 7) {
            if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past the end of the buffer");
            byte b = bytes[readerIndex++];
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return writeVarInt(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }
}
