// Stand-in for Minecraft 1.20.1's StringRepresentable and its enum lookup by name.
package net.minecraft.util;

import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    /**
     * Unlike Minecraft's, this is no Codec; it only looks up names.
     */
    class EnumCodec<E extends Enum<E> & StringRepresentable> {
        private final E[] values;

        EnumCodec(E[] values) {
            this.values = values;
        }

        public E m_262792_(String name, E fallback) {
            for (E e : values) {
                if (e.getSerializedName().equals(name)) return e;
            }
            return fallback;
        }
    }
}
