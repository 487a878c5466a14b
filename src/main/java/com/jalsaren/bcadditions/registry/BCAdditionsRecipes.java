/*
 * Registers the warding effigy recipe serializer through a deferred register that register(bus)
 * attaches to an event bus. The serializer is constructed by the supplier only when that
 * registration runs.
 */
package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.recipe.WardingEffigyRecipe;
import com.jalsaren.bcadditions.recipe.WardingEffigyRecipeSerializer;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BCAdditionsRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "bc_additions");

    public static final RegistryObject<RecipeSerializer<WardingEffigyRecipe>> WARDING_EFFIGY_SERIALIZER =
            SERIALIZERS.register("warding_effigy", WardingEffigyRecipeSerializer::new);

    // Attaches the recipe serializer register to the given event bus.
    public static void register(IEventBus bus) {
        // This must be given the mod event bus before registration runs, or
        // WARDING_EFFIGY_SERIALIZER never resolves.
        SERIALIZERS.register(bus);
    }
}
