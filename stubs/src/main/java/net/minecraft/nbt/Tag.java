// Stand-in for Minecraft 1.20.1's Tag; Tag.Value holds the numeric, string and array tags.
package net.minecraft.nbt;

import java.util.Objects;

public interface Tag {
    byte getId();

    Tag copy();

    final class Value implements Tag {
        final byte id;
        final Object data;

        Value(int id, Object data) {
            this.id = (byte) id;
            this.data = data;
        }

        @Override
        public byte getId() {
            return id;
        }

        @Override
        public Tag copy() {
            // Only long arrays are cloned here; Minecraft's byte and int array tags copy too.
            return data instanceof long[] a ? new Value(id, a.clone()) : this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Value v && v.id == id && Objects.deepEquals(v.data, data);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id) * 31 + (data instanceof long[] a ? java.util.Arrays.hashCode(a) : data.hashCode());
        }
    }
}
