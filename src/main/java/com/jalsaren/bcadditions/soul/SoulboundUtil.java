/*
 * Marks and tests soulbound stacks through a boolean TAG entry in the stack's tag. SoulboundEvents
 * reads this mark, and SoulAnchorBindRecipe both reads and writes it.
 */
package com.jalsaren.bcadditions.soul;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SoulboundUtil {
  private static final String TAG = "bc_soulbound";
  public static boolean isSoulbound(ItemStack stack) {
    return stack.m_41782_() && stack.m_41783_().m_128471_(TAG);
  }
  public static void setSoulbound(ItemStack stack) {
    CompoundTag tag = stack.m_41784_();
    tag.m_128379_(TAG, true);
  }
}
