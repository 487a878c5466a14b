/*
 * Looks up four blocks in the biomesoplenty namespace of Forge's block registry and stores them in
 * static fields, each left null when its id is not registered. resolveOrSkip must run before the
 * fields or ready() are read, and ready() is true only when all four lookups succeeded, so callers
 * can skip the feature when the mod is absent.
 */
package com.jalsaren.bcadditions.boprosequartz;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Biomes O' Plenty's rose quartz buds and cluster, looked up at common setup.
 */
public final class BopRoseQuartz {
    public static Block SMALL;
    public static Block MEDIUM;
    public static Block LARGE;
    public static Block CLUSTER;

    private BopRoseQuartz() {}

    public static void resolveOrSkip() {
        SMALL = lookup("small_rose_quartz_bud");
        MEDIUM = lookup("medium_rose_quartz_bud");
        LARGE = lookup("large_rose_quartz_bud");
        CLUSTER = lookup("rose_quartz_cluster");
    }

    public static boolean ready() {
        return SMALL != null && MEDIUM != null && LARGE != null && CLUSTER != null;
    }

    private static Block lookup(String path) {
        ResourceLocation id = new ResourceLocation("biomesoplenty", path);
        // containsKey is checked first so that an unknown id yields null instead of whatever
        // getValue returns for a missing key.
        return ForgeRegistries.BLOCKS.containsKey(id) ? ForgeRegistries.BLOCKS.getValue(id) : null;
    }
}
