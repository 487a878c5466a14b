// Stand-in for Minecraft 1.20.1's client entry point: loads the mods, then prints what they registered and loaded.
package net.minecraft.client.main;

import biomesoplenty.core.BiomesOPlenty;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Main {
    public static void main(String[] args) {
        // Only Biomes O' Plenty can be loaded here, and only when an argument equals
        // biomesoplenty, whereas Minecraft's entry point starts the game rather than printing
        // registries.
        ModLoader.load(List.of(args).contains("biomesoplenty") ? new Class<?>[]{BiomesOPlenty.class} : new Class<?>[0]);
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            List<String> ids = registry.getKeys().stream().filter(id -> !id.m_135827_().equals("minecraft"))
                    .map(Object::toString).sorted().collect(Collectors.toList());
            System.out.println(registry.getRegistryKey().m_135782_() + " (" + ids.size() + "): " + String.join(", ", ids));
            registry.getTags().forEach((tag, values) -> System.out.println("  tag #" + tag + ": " + values));
        }
        ModLoadingContext.get().getConfigs().forEach(c -> System.out.println("config: " + c.modId() + " " + c.type()));
        ModLoader.CREATIVE_TABS.forEach((tab, entries) -> System.out.println("creative tab " + tab.m_135782_() + ": "
                + entries.stream().map(ItemStack::m_41720_).map(Object::toString).collect(Collectors.joining(", "))));
        System.out.println("recipes: " + RecipeManager.INSTANCE.getRecipeIds().keySet());
        System.out.println("global loot modifiers: " + ForgeHooks.LOOT_MODIFIERS.stream().map(m -> m.getClass().getSimpleName()).toList());
    }

    private Main() {}
}
