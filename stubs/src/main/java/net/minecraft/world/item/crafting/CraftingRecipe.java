// Stand-in for Minecraft 1.20.1's CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    CraftingBookCategory m_245232_();

    @Override
    default RecipeType<?> getType() {
        return RecipeType.CRAFTING;
    }
}
