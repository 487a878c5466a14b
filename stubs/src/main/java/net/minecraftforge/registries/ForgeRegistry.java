// Stand-in for Forge 47's ForgeRegistry: a two-way map of ids and values, and the tags loaded for it.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Backs ids and values with one two-way map.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();
    private final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public void register(ResourceLocation id, V value) {
        entries.put(id, value);
    }

    @Override
    public V getValue(ResourceLocation id) {
        // An unknown id gives null here, while Forge gives the registry's default value when it
        // has one.
        return entries.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public boolean isIn(TagKey<V> tag, V value) {
        return tags.getOrDefault(tag.location(), Set.of()).contains(getKey(value));
    }

    public Map<ResourceLocation, Set<ResourceLocation>> getTags() {
        return tags;
    }

    public void bindTags(Map<ResourceLocation, Set<ResourceLocation>> loaded) {
        tags.clear();
        tags.putAll(loaded);
    }
}
