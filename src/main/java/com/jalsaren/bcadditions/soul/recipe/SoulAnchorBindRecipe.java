/*
 * A crafting recipe that takes exactly one spectral anchor and exactly one other stack, in any
 * slots, and returns a single copy of that stack marked soulbound. matches checks the grid,
 * assemble builds the result, and m_5818_ and m_5874_ simply delegate to those two.
 */
package com.jalsaren.bcadditions.soul.recipe;

import com.jalsaren.bcadditions.registry.BCAdditionsItems;
import com.jalsaren.bcadditions.soul.SoulboundUtil;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class SoulAnchorBindRecipe extends CustomRecipe {
  public static final ResourceLocation SOUL_ANCHOR_ID =
    new ResourceLocation("bc_additions", "spectralanchor");

  public SoulAnchorBindRecipe(ResourceLocation id, CraftingBookCategory category) {
    super(id, category);
  }

  /**
   * One pass over the slots fails as soon as it sees a second anchor or a second non-anchor stack.
   * For example, anchor plus sword passes, anchor plus sword plus apple fails on the apple, and a
   * lone anchor fails because target stays empty.
   */
  public boolean matches(CraftingContainer inv, Level level) {
    int anchors = 0;
    ItemStack target = ItemStack.f_41583_;

    for (int i = 0; i < inv.m_6643_(); i++) {
      ItemStack s = inv.m_8020_(i);
      if (s.m_41619_()) continue;

      if (isSoulAnchor(s)) {
        if (++anchors > 1) return false;
      } else {
        if (!target.m_41619_()) return false;
        target = s;
      }
    }

    if (anchors != 1) return false;
    if (target.m_41619_()) return false;
    // A target that is already soulbound is refused, so an item can't be bound twice.
    if (SoulboundUtil.isSoulbound(target)) return false;
    return true;
  }

  private static boolean isSoulAnchor(ItemStack stack) {
    return stack.m_150930_(BCAdditionsItems.SPECTRALANCHOR.get());
  }

  /**
   * Takes the first non-anchor stack and relies on matches having allowed only one. The count is
   * forced to 1, so a stack of 16 produces one bound item.
   */
  public ItemStack assemble(CraftingContainer inv, RegistryAccess registryAccess) {
    ItemStack target = ItemStack.f_41583_;
    for (int i = 0; i < inv.m_6643_(); i++) {
      ItemStack s = inv.m_8020_(i);
      if (!s.m_41619_() && !isSoulAnchor(s)) {
        target = s;
        break;
      }
    }
    if (target.m_41619_()) return ItemStack.f_41583_;
    if (SoulboundUtil.isSoulbound(target)) return ItemStack.f_41583_;
    ItemStack out = target.m_41777_();
    out.m_41764_(1);
    SoulboundUtil.setSoulbound(out);
    return out;
  }

  @Override
  public ItemStack m_8043_(RegistryAccess registryAccess) {
    ItemStack preview = new ItemStack(Items.f_42388_);
    SoulboundUtil.setSoulbound(preview);
    return preview;
  }

  @Override
  public boolean m_8004_(int w, int h) {
    // A 1x1 grid gives 1 and fails, while 1x2 gives 2 and fits the anchor and the target.
    return w * h >= 2;
  }

  @Override
  public RecipeSerializer<?> m_7707_() {
    return ModRecipeSerializers.SOUL_ANCHOR_BIND.get();
  }

  @Override
  public boolean m_5598_() {
    return true;
  }

  @Override
  public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
    return assemble(container, access);
  }

  @Override
  public boolean m_5818_(CraftingContainer container, Level level) {
    return matches(container, level);
  }
}
