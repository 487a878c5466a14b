// Stand-in for Minecraft 1.20.1's Holder: a reference whose key is looked up when asked.
package net.minecraft.core;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    class Reference<T> implements Holder<T> {
        private final Supplier<ResourceKey<T>> key;

        public Reference(Supplier<ResourceKey<T>> key) {
            this.key = key;
        }

        public ResourceKey<T> m_205785_() {
            return key.get();
        }
    }
}
