// Stand-in for Minecraft 1.20.1's RecipeManager: the recipes of the loaded data packs.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    public static final RecipeManager INSTANCE = new RecipeManager();

    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void replaceRecipes(Map<ResourceLocation, Recipe<?>> loaded) {
        recipes.clear();
        recipes.putAll(loaded);
    }

    public Optional<? extends Recipe<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(recipes.get(id));
    }

    public Map<ResourceLocation, Recipe<?>> getRecipeIds() {
        // Returns the live map; Minecraft's getRecipeIds gives a stream of the ids.
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes.values()) {
            if (recipe.getType() == type && ((T) recipe).m_5818_(container, level)) return Optional.of((T) recipe);
        }
        return Optional.empty();
    }
}
