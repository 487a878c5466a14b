// Stand-in for Forge 47's ForgeRegistries: the registries this mod fills or reads.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public final class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    /**
     * Only these seven registries exist, so byKey returns null for any other key, such as fluids,
     * which Forge does hold.
     */
    public static final ForgeRegistry<Block> BLOCKS = create(Registries.f_256747_);
    public static final ForgeRegistry<Item> ITEMS = create(Registries.ITEM);
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create(key("block_entity_type"));
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = create(key("enchantment"));
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = create(key("recipe_serializer"));
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = create(Registries.f_256939_);
    public static final ForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = create(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));

        private Keys() {}
    }

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return ResourceKey.createRegistryKey(new ResourceLocation(path));
    }

    private static <T> ForgeRegistry<T> create(ResourceKey<Registry<T>> key) {
        ForgeRegistry<T> registry = new ForgeRegistry<>(key);
        BY_KEY.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (ForgeRegistry<T>) BY_KEY.get(key);
    }

    public static Iterable<ForgeRegistry<?>> all() {
        return BY_KEY.values();
    }

    private ForgeRegistries() {}
}
