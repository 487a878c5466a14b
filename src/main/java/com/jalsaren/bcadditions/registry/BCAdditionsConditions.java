/*
 * Registers the serializer for ConfigEnabledCondition with CraftingHelper during common setup, so
 * recipe JSON can use that condition.
 */
package com.jalsaren.bcadditions.registry;

import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registers BCAdditions's custom recipe conditions during
 * {@code FMLCommonSetupEvent} via
 * {@link net.minecraftforge.common.crafting.CraftingHelper#register}.
 */
@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BCAdditionsConditions {

    private BCAdditionsConditions() {}

    private static boolean registered = false;

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The static flag turns any second delivery of the event into a no-op.
        if (registered) return;
        registered = true;
        // enqueueWork runs the registration on the main thread after parallel setup.
        event.enqueueWork(() -> {
            CraftingHelper.register(new ConfigEnabledCondition.Serializer());
        });
    }
}
