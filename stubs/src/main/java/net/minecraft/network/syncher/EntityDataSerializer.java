// Stand-in for Minecraft 1.20.1's EntityDataSerializer: only its type is used here.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
