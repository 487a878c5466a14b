package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.loot.TokenOfSolPiglinBarterModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Manages the registration of all global loot modifiers for the mod.
 */
public class BCAdditionsLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "bc_additions");

    /**
     * "token_of_sol_piglin_barter" must match the "type" named in the modifier's JSON in the data
     * pack, or that file fails to load.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> TOKEN_OF_SOL_PIGLIN_BARTER =
            LOOT_MODIFIERS.register("token_of_sol_piglin_barter", () -> TokenOfSolPiglinBarterModifier.CODEC);

    /**
     * Attaches the loot modifier register to the given event bus.
     */
    public static void register(IEventBus eventBus) {
        // Must run during mod construction, before registry events fire, or the codec is never
        // registered.
        LOOT_MODIFIERS.register(eventBus);
    }
}
