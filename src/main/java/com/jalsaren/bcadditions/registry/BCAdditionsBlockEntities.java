/*
 * Holds the deferred register for block entity types and adds one type, built with
 * GlowCrystalBlockEntity::new and bound to the GLOW_CRYSTAL_GROWTH block. register must be given
 * the mod event bus for the type to exist.
 */
package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.blockentity.GlowCrystalBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity registry for Builder's Companion Additions.
 */
public final class BCAdditionsBlockEntities {

    /**
     * The block is fetched with get() inside the supplier, so it is looked up only when this
     * registry fires, after blocks exist, and not when the class loads.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bc_additions");

    // ── Glow Crystal Growth ────────────────────────────────────────────────

    public static final RegistryObject<BlockEntityType<GlowCrystalBlockEntity>> GLOW_CRYSTAL_BE =
            BLOCK_ENTITIES.register("glow_crystal", () ->
                    BlockEntityType.Builder.m_155273_(GlowCrystalBlockEntity::new,
                            BCAdditionsBlocks.GLOW_CRYSTAL_GROWTH.get()).m_58966_(null));

    // ── Registration ───────────────────────────────────────────────────────

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }

    private BCAdditionsBlockEntities() {}
}
