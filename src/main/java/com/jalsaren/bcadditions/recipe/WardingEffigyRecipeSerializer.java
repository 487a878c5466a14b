/*
 * Builds WardingEffigyRecipe objects and writes them out, carrying only the crafting book
 * category. From JSON the category comes from an optional category string, and from a byte buffer
 * it is one enum value.
 */
package com.jalsaren.bcadditions.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Serializer for WardingEffigyRecipe. Only the crafting book category is
 * read and written; the recipe itself does all ingredient matching.
 */
public class WardingEffigyRecipeSerializer implements RecipeSerializer<WardingEffigyRecipe> {

    @Override
    public WardingEffigyRecipe m_6729_(ResourceLocation id, JsonObject json) {
        // A missing category key passes null, and the lookup then falls back to MISC.
        CraftingBookCategory category =
                CraftingBookCategory.f_244644_.m_262792_(
                        json.has("category") ? json.get("category").getAsString() : null, CraftingBookCategory.MISC);
        return new WardingEffigyRecipe(id, category);
    }

    @Override
    public WardingEffigyRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
        return new WardingEffigyRecipe(id, category);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, WardingEffigyRecipe recipe) {
        // Writes exactly the one enum that m_8005_ reads, so both methods must change together.
        buffer.m_130068_(recipe.m_245232_());
    }
}
