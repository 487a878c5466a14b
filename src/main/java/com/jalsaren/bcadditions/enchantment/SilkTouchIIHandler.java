package com.jalsaren.bcadditions.enchantment;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens to the same break event as BuddingTouchHandler, but acts only on its own enchantment and
 * one block.
 */
@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SilkTouchIIHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!BCAdditionsConfig.COMMON.enableSilkTouchII.get()) {
            return;
        }

        if (event.getPlayer() == null) {
            return;
        }

        BlockState state = event.getState();

        // Only apply to the one targeted block
        if (!state.m_60713_(Blocks.f_50085_)) {
            return;
        }

        // Check if the tool being used has the custom Silk Touch II level 2+
        ItemStack tool = event.getPlayer().m_21205_();
        int silkTouchIILevel = tool.getEnchantmentLevel(
                BCAdditionsEnchantments.SILK_TOUCH_II.get()
        );

        // Level 2 or higher drops the block itself
        if (silkTouchIILevel >= 2) {
            Level level = (Level) event.getLevel();
            BlockPos pos = event.getPos();

            // Create item drop of the block itself
            ItemStack drop = new ItemStack(Blocks.f_50085_);
            ItemEntity itemEntity = new ItemEntity(level,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5,
                    drop);

            // The item is spawned before the block is cleared. Clearing with false and cancelling
            // the event stops vanilla loot, so the break yields exactly one item.
            level.m_7967_(itemEntity);

            // Remove block without drops
            level.m_7471_(pos, false);
            event.setCanceled(true);
        }
    }
}
