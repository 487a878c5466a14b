/*
 * Checks that loading the mod registers its content under the bc_additions namespace: the listed
 * blocks, items, block entity type, enchantments, recipe serializers, entity type and loot
 * modifier serializer. It also checks the common config, the config-enabled recipe condition, a
 * cauldron interaction and the creative-tab entries. Registry checks go path by path through
 * assertRegistered. Tab contents are compared as ordered lists of item paths.
 */
package com.jalsaren.bcadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.item.IllagerSkullItem;
import com.jalsaren.bcadditions.registry.BCAdditionsEntities;
import com.jalsaren.bcadditions.registry.ConfigEnabledCondition;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Thirteen block paths. glow_crystal_growth and lotus are the two with no item of the same
     * path in ITEMS.
     */
    private static final List<String> BLOCKS = List.of("glow_crystal_block", "budding_glow_crystal", "small_glow_bud", "medium_glow_bud",
            "large_glow_bud", "glow_cluster", "glow_crystal_growth", "glow_crystal_light", "budding_rose_quartz", "warding_core",
            "warding_effigy", "illager_skull", "lotus");
    private static final List<String> ITEMS = List.of("glow_crystal_block", "budding_glow_crystal", "small_glow_bud", "medium_glow_bud",
            "large_glow_bud", "glow_cluster", "glow_crystal_light", "budding_rose_quartz", "warding_core", "warding_effigy", "glow_shard",
            "illager_skull", "token_of_sol", "lotusblossom", "ectoplasm", "lotusseeds", "illager_humerus", "spectralingot", "spectralanchor",
            "spectralsword", "spectralpickaxe", "spectralshovel", "spectralaxe", "spectralhoe", "token_of_luna_new_moon", "token_of_luna_full_moon");

    /**
     * Asserts each path exists as a bc_additions key in the registry, with the path as the failure
     * message.
     */
    private static void assertRegistered(IForgeRegistry<?> registry, List<String> paths) {
        paths.forEach(p -> assertTrue(registry.containsKey(new ResourceLocation("bc_additions", p)), p));
    }

    /**
     * Reads the stacks placed in the given creative tab and maps each to its item's registry path,
     * keeping tab order.
     */
    private static List<String> tab(Object key) {
        return ModLoader.CREATIVE_TABS.get(key).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).collect(Collectors.toList());
    }

    @Test
    void loadingTheModRegistersItsContentConfigSetupAndTabs() {
        // The returned level is unused; the call only has to happen before the registries are
        // read.
        TestHost.level();
        assertRegistered(ForgeRegistries.BLOCKS, BLOCKS);
        assertRegistered(ForgeRegistries.ITEMS, ITEMS);
        assertInstanceOf(IllagerSkullItem.class, TestHost.item("illager_skull"));
        assertRegistered(ForgeRegistries.BLOCK_ENTITY_TYPES, List.of("glow_crystal"));
        assertRegistered(ForgeRegistries.ENCHANTMENTS, List.of("budding_touch", "silk_touch_ii", "origin_harvest"));
        assertRegistered(ForgeRegistries.RECIPE_SERIALIZERS, List.of("warding_effigy", "soul_anchor_bind"));
        assertRegistered(ForgeRegistries.ENTITY_TYPES, List.of("tethered_spirit"));
        assertNotNull(DefaultAttributes.getSupplier(BCAdditionsEntities.TETHERED_SPIRIT.get()));
        assertRegistered(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, List.of("token_of_sol_piglin_barter"));

        // Relies on ModConfig equality: a COMMON config built from COMMON_SPEC under the mod id
        // must be among the loading context's configs.
        assertTrue(ModLoadingContext.get().getConfigs().contains(new ModConfig(ModConfig.Type.COMMON, BCAdditionsConfig.COMMON_SPEC, "bc_additions")));
        // The config-enabled condition must be registered with the crafting helper for gated
        // recipes to load.
        assertTrue(CraftingHelper.conditionsRegistered(ConfigEnabledCondition.ID));
        // A cauldron interaction keyed by Items.f_151049_ must be present in that map.
        assertTrue(CauldronInteraction.f_175607_.containsKey(Items.f_151049_));

        // Expected item paths per vanilla tab key, in the order the tab holds them.
        // glow_crystal_block is listed under two tabs.
        Map<Object, List<String>> expected = Map.of(
                CreativeModeTabs.f_256869_, List.of("token_of_sol", "token_of_luna_new_moon", "token_of_luna_full_moon", "spectralanchor",
                        "spectralpickaxe", "spectralshovel", "spectralaxe", "spectralhoe"),
                CreativeModeTabs.f_256968_, List.of("glow_shard", "ectoplasm", "spectralingot", "illager_humerus", "lotusseeds", "lotusblossom"),
                CreativeModeTabs.f_256797_, List.of("spectralsword"),
                CreativeModeTabs.f_256791_, List.of("warding_core", "warding_effigy", "illager_skull"),
                CreativeModeTabs.f_256776_, List.of("small_glow_bud", "medium_glow_bud", "large_glow_bud", "glow_cluster", "glow_crystal_block",
                        "budding_glow_crystal", "budding_rose_quartz"),
                CreativeModeTabs.f_256788_, List.of("glow_crystal_block"));
        // Each tab is compared as a whole list, so an extra, missing or reordered item fails.
        expected.forEach((key, items) -> assertEquals(items, tab(key)));
    }
}
