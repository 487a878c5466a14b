/*
 * Reads and writes SoulAnchorBindRecipe, which carries no data beyond its id and crafting book
 * category. The JSON reader uses the optional "category" string, or "misc" when it is absent, and
 * passes MISC as the fallback. The buffer methods write and read only the category, so m_6178_ and
 * m_8005_ must stay in step.
 */
package com.jalsaren.bcadditions.soul.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class SoulAnchorBindRecipeSerializer implements RecipeSerializer<SoulAnchorBindRecipe> {
  @Override
  public SoulAnchorBindRecipe m_6729_(ResourceLocation id, JsonObject json) {
    CraftingBookCategory category = CraftingBookCategory.f_244644_
      .m_262792_(json.has("category") ? json.get("category").getAsString() : "misc", CraftingBookCategory.MISC);
    return new SoulAnchorBindRecipe(id, category);
  }

  @Override
  public SoulAnchorBindRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
    CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
    return new SoulAnchorBindRecipe(id, category);
  }

  @Override
  public void m_6178_(FriendlyByteBuf buffer, SoulAnchorBindRecipe recipe) {
    buffer.m_130068_(recipe.m_245232_());
  }
}
