/*
 * Sets up the world tests: level() loads the mod through ModLoader and returns m_129783_ of a
 * newly built MinecraftServer, player() adds a player holding a chosen stack to a level, item()
 * and block() look up bc_additions registry entries by path, and with() changes one config value
 * around a callback.
 */
package com.jalsaren.bcadditions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Shared fixture: the mod loaded once through the stand-in host, and a fresh level for each test. */
public final class TestHost {
    private TestHost() {}

    public static ServerLevel level() {
        ModLoader.load();
        return new MinecraftServer().m_129783_();
    }

    /**
     * The stack goes into inventory slot 0, which the tests read back through m_21205_, and the
     * player stands at x 0.5, z 0.5, over the tests' origin column.
     */
    public static ServerPlayer player(ServerLevel level, ItemLike held, int count) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        player.m_150109_().setItem(0, new ItemStack(held, count));
        level.m_7967_(player);
        return player;
    }

    /**
     * The path has no namespace: glow_shard is looked up as bc_additions:glow_shard.
     */
    public static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("bc_additions", path));
    }

    public static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("bc_additions", path));
    }

    /** Runs the body with a config value set, and puts the value back after. */
    public static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T setting, Runnable body) {
        // The old value is captured before the change so the finally block restores it even when
        // the body fails an assertion.
        T old = value.get();
        value.set(setting);
        try {
            body.run();
        } finally {
            value.set(old);
        }
    }

    public static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }
}
