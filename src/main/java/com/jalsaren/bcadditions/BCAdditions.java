/*
 * Sets up the mod when it loads. The constructor attaches each block, item, block entity, entity,
 * enchantment, recipe and loot modifier registry to the mod event bus. It then registers the
 * common config spec and subscribes commonSetup. During common setup, queued work resolves the
 * rose quartz bud and cluster blocks, registers cauldron interactions, and logs whether the rose
 * quartz integration is ready. The rose quartz budding block checks the same ready state on every
 * random tick.
 */
package com.jalsaren.bcadditions;

import com.jalsaren.bcadditions.boprosequartz.BopRoseQuartz;
import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsBlockEntities;
import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;
import com.jalsaren.bcadditions.registry.BCAdditionsEnchantments;
import com.jalsaren.bcadditions.registry.BCAdditionsEntities;
import com.jalsaren.bcadditions.registry.BCAdditionsItems;
import com.jalsaren.bcadditions.registry.BCAdditionsLootModifiers;
import com.jalsaren.bcadditions.registry.BCAdditionsRecipes;
import com.jalsaren.bcadditions.soul.recipe.ModRecipeSerializers;
import com.jalsaren.bcadditions.world.BCAdditionsCauldronInteractions;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(BCAdditions.MODID)
public class BCAdditions {
    public static final String MODID = "bc_additions";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BCAdditions() {
        // Registries have to be attached here in the constructor, before the bus fires its
        // registration events; attaching them later would miss those events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        BCAdditionsBlocks.BLOCKS.register(modEventBus);
        BCAdditionsBlocks.ITEMS.register(modEventBus);
        BCAdditionsItems.ITEMS.register(modEventBus);
        BCAdditionsBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        BCAdditionsEnchantments.register(modEventBus);
        BCAdditionsRecipes.register(modEventBus);
        BCAdditionsEntities.ENTITY_TYPES.register(modEventBus);
        BCAdditionsLootModifiers.register(modEventBus);
        ModRecipeSerializers.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BCAdditionsConfig.COMMON_SPEC);
        modEventBus.addListener(this::commonSetup);

        LOGGER.info("Builders Companion: Additions initializing...");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so block
        // lookups and interaction registration happen single-threaded.
        event.enqueueWork(() -> {
            // Resolve the BoP rose quartz buds/clusters
            BopRoseQuartz.resolveOrSkip();

            // Register cauldron-based interactions
            BCAdditionsCauldronInteractions.register();

            // Log status for debug
            BopRoseQuartz.resolveOrSkip();
            // Here the result only chooses which message to log.
            if (BopRoseQuartz.ready()) {
                LOGGER.info("RoseQuartz integration ready: BoP buds/clusters resolved.");
            } else {
                LOGGER.info("RoseQuartz integration not ready: feature will remain inert.");
            }
        });

        // This is logged when the work is queued, before the queued lambda has run.
        LOGGER.info("BC Additions: Common setup scheduled");
    }



}
