/*
 * When a player breaks a block while holding a Budding Touch tool, a budding block drops itself as
 * an item instead of its normal result. A block counts as budding through the bc_additions:budding
 * tag, a registry path containing "budding", or the config list of extra ids.
 */
package com.jalsaren.bcadditions.enchantment;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BuddingTouchHandler {
    
    private static final TagKey<Block> BUDDING_TAG = BlockTags.create(
        new ResourceLocation("bc_additions", "budding")
    );
    
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!BCAdditionsConfig.COMMON.enableBuddingTouch.get()) {
            return;
        }
        
        // A null player is ignored, since the tool is read from that player's m_21205_.
        if (event.getPlayer() == null) {
            return;
        }
        
        ItemStack tool = event.getPlayer().m_21205_();
        int buddingTouchLevel = tool.getEnchantmentLevel(
            BCAdditionsEnchantments.BUDDING_TOUCH.get()
        );
        
        if (buddingTouchLevel > 0) {
            BlockState state = event.getState();
            // The && binds tighter than ||, so the null check guards the path test. The config
            // list is matched against the full "namespace:path" text; a path such as
            // budding_quartz matches by name alone.
            ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
            
            // Check if block has budding tag or is a known budding block
            boolean isBuddingBlock = state.m_204336_(BUDDING_TAG) ||
                blockId != null && blockId.m_135815_().contains("budding") ||
                BCAdditionsConfig.COMMON.additionalBuddingBlocks.get().contains(blockId.toString());
            
            if (isBuddingBlock) {
                // Drop the block itself instead of destroying it
                Level level = (Level) event.getLevel();
                BlockPos pos = event.getPos();
                
                // Create item drop
                ItemStack drop = new ItemStack(state.m_60734_());
                // The drop is one item of the broken block's type, placed at the block centre by
                // adding 0.5 on each axis.
                ItemEntity itemEntity = new ItemEntity(level, 
                    pos.m_123341_() + 0.5, 
                    pos.m_123342_() + 0.5, 
                    pos.m_123343_() + 0.5, 
                    drop);
                
                level.m_7967_(itemEntity);
                // The item is spawned first, then the block is removed with drops disabled, so
                // exactly one copy appears.
                level.m_7471_(pos, false); // Remove block without drops
                // Cancelling after removal stops the normal break handling, since the block is
                // already gone and its item already spawned.
                event.setCanceled(true); // Cancel normal drops
            }
        }
    }
}
