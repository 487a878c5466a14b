/*
 * Registers the soul_anchor_bind recipe serializer through a DeferredRegister in the bc_additions
 * namespace. register must be given an event bus during setup so that SOUL_ANCHOR_BIND.get()
 * resolves when SoulAnchorBindRecipe.m_7707_ calls it.
 */
package com.jalsaren.bcadditions.soul.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
  public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
    DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "bc_additions");

  public static final RegistryObject<RecipeSerializer<SoulAnchorBindRecipe>> SOUL_ANCHOR_BIND =
    SERIALIZERS.register("soul_anchor_bind", SoulAnchorBindRecipeSerializer::new);

  public static void register(IEventBus bus) {
    SERIALIZERS.register(bus);
  }
}
