/*
 * Adds one cauldron interaction keyed on Items.f_151049_. When cauldronLevel is 3 and the
 * inventory holds at least two Items.f_42525_ and one Items.f_42692_, it consumes those items and
 * one held item. It then gives a budding glow crystal (dropped if it doesn't fit), plays a sound
 * and sets the block to Blocks.f_50256_. register must run before the interaction can be used.
 */
package com.jalsaren.bcadditions.world;

import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;

public final class BCAdditionsCauldronInteractions {

  private BCAdditionsCauldronInteractions() {}

  public static void register() {
    CauldronInteraction.f_175607_.put(Items.f_151049_, (state, level, pos, player, hand, stack) -> {
      // When f_46443_ is set the handler returns SUCCESS right away, so the checks and the
      // consumption run only when it is not set.
      if (level.f_46443_) return InteractionResult.SUCCESS;

      int cauldronLevel = state.m_61143_(LayeredCauldronBlock.f_153514_);
      if (cauldronLevel < 3) {
        return InteractionResult.PASS;
      }

      // Every check comes before any consumption, so a failed check returns PASS with the
      // inventory unchanged.
      if (countItem(player, Items.f_42525_) < 2) {
        return InteractionResult.PASS;
      }
      if (countItem(player, Items.f_42692_) < 1) {
        return InteractionResult.PASS;
      }

      consumeItem(player, Items.f_42525_, 2);
      consumeItem(player, Items.f_42692_, 1);

      stack.m_41774_(1);

      ItemStack out = new ItemStack(BCAdditionsBlocks.BUDDING_GLOW_CRYSTAL.get().m_5456_(), 1);
      if (!player.m_36356_(out)) {
        player.m_36176_(out, false);
      }

      level.m_5594_(null, pos, SoundEvents.f_11772_, SoundSource.BLOCKS, 0.8F, 1.0F);

      level.m_7731_(pos, Blocks.f_50256_.m_49966_(), 3);

      return InteractionResult.CONSUME;
    });
  }

  private static int countItem(Player player, Item item) {
    return player.m_150109_().m_18947_(item);
  }

  private static void consumeItem(Player player, Item item, int count) {
    player.m_150109_().m_36022_(
        s -> s.m_150930_(item),
        count,
        player.f_36095_.m_39730_()
    );
  }
}
