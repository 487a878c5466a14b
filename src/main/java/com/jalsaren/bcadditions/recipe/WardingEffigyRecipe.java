/*
 * Turns one exact 3 by 3 layout into a Warding Effigy. matches works on row-major slot indices, so
 * 1 is the top, 3 and 5 are the sides, 4 is the centre and 7 is the bottom. It checks the item in
 * each of those slots, passes the centre stack to isOminousBanner for its banner layers, and then
 * requires the four corners to be empty. m_5818_ and m_5874_ only forward to matches and assemble.
 */
package com.jalsaren.bcadditions.recipe;

import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;
import com.jalsaren.bcadditions.registry.BCAdditionsItems;
import com.jalsaren.bcadditions.registry.BCAdditionsRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Shaped crafting recipe for the Warding Effigy.
 *
 * Pattern:
 *
 * <pre>
 *   . S .
 *   H B H
 *   . X .
 * </pre>
 *
 * Overrides {@link #matches} entirely so we can verify:
 *  - Illager Skull in the top slot
 *  - Illager Humerus in both side slots
 *  - an ominous banner in the centre slot, with the exact vanilla pattern layers
 *  - the fixed bottom item in the bottom slot
 */
public class WardingEffigyRecipe extends CustomRecipe {

    public WardingEffigyRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level) {
        // 3x3 only
        if (container.m_39347_() != 3 || container.m_39346_() != 3) return false;

        ItemStack top = container.m_8020_(1);
        ItemStack left = container.m_8020_(3);
        ItemStack center = container.m_8020_(4);
        ItemStack right = container.m_8020_(5);
        ItemStack bottom = container.m_8020_(7);

        if (!top.m_150930_(BCAdditionsBlocks.ILLAGER_SKULL.get().m_5456_())) return false;
        if (!left.m_150930_(BCAdditionsItems.ILLAGER_HUMERUS.get())) return false;
        if (!right.m_150930_(BCAdditionsItems.ILLAGER_HUMERUS.get())) return false;
        if (!center.m_150930_(Items.f_42660_)) return false;
        // Runs only after the centre item test passes; a banner of the same item without the exact
        // layer list is refused here.
        if (!isOminousBanner(center)) return false;
        if (!bottom.m_150930_(Items.f_42790_)) return false;

        // Corners must be empty.
        for (int i = 0; i < 9; i++) {
            // Skipping the five pattern slots leaves 0, 2, 6 and 8, the corners; any stack in one
            // of them fails the match.
            if (i == 1 || i == 3 || i == 4 || i == 5 || i == 7) continue;
            if (!container.m_8020_(i).m_41619_()) return false;
        }
        return true;
    }

    /** Exact pattern layers of the vanilla ominous banner. */
    private boolean isOminousBanner(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("BlockEntityTag")) return false;
        CompoundTag beTag = tag.m_128469_("BlockEntityTag");
        if (!beTag.m_128441_("Patterns")) return false;
        // Element type 10 is the NBT compound tag, so each entry can be read back as a CompoundTag
        // below.
        ListTag patterns = beTag.m_128437_("Patterns", 10);
        // Exactly eight layers are needed; a banner with a ninth layer fails even when the first
        // eight agree.
        if (patterns.size() != 8) return false;

        String[] expectedPatterns = { "mr", "bs", "cs", "bo", "ms", "hh", "mc", "bo" };
        int[] expectedColors = { 9, 8, 7, 8, 15, 8, 8, 15 };
        // Layers are compared in order, with pattern code and color checked together, so the same
        // layers in another order fail; a wrong third layer returns false at i = 2.
        for (int i = 0; i < 8; i++) {
            CompoundTag pattern = patterns.m_128728_(i);
            if (!pattern.m_128461_("Pattern").equals(expectedPatterns[i])) return false;
            if (pattern.m_128451_("Color") != expectedColors[i]) return false;
        }
        return true;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Nine entries, one per cell, start as Ingredient.f_43901_, and only the five pattern
        // cells are replaced; the centre entry names the banner item alone, so this list does not
        // carry the layer check.
        NonNullList<Ingredient> list = NonNullList.m_122780_(9, Ingredient.f_43901_);
        list.set(1, Ingredient.m_43929_(BCAdditionsBlocks.ILLAGER_SKULL.get().m_5456_()));
        list.set(3, Ingredient.m_43929_(BCAdditionsItems.ILLAGER_HUMERUS.get()));
        list.set(4, Ingredient.m_43929_(Items.f_42660_));
        list.set(5, Ingredient.m_43929_(BCAdditionsItems.ILLAGER_HUMERUS.get()));
        list.set(7, Ingredient.m_43929_(Items.f_42790_));
        return list;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        return new ItemStack(BCAdditionsBlocks.WARDING_EFFIGY.get());
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any grid of at least 3 by 3, while matches itself still insists on exactly 3 by
        // 3.
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return BCAdditionsRecipes.WARDING_EFFIGY_SERIALIZER.get();
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return this.assemble(container, registryAccess);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.matches(container, level);
    }
}
