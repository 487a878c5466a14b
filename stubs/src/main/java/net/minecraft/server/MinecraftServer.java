// Stand-in for Minecraft 1.20.1's MinecraftServer: one overworld, its saved data given at start.
package net.minecraft.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer() {
        this(new CompoundTag());
    }

    public MinecraftServer(CompoundTag savedData) {
        this.overworld = new ServerLevel(this, 1L, savedData);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}
