// Stand-in for Minecraft 1.20.1's CauldronInteraction: the water cauldron's interactions by item.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface CauldronInteraction {
    /**
     * Unmapped items give null from this HashMap, whereas Minecraft's maps default to an
     * interaction that passes.
     */
    Map<Item, CauldronInteraction> f_175607_ = new HashMap<>();

    InteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);
}
