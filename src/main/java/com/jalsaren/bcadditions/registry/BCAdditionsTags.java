/*
 * Declares an entity-type tag key under the mod's namespace. The key only names the tag; which
 * entity types belong to it is decided by data pack tag files with that name.
 */
package com.jalsaren.bcadditions.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public final class BCAdditionsTags {
    public static final class EntityTypes {
        public static final TagKey<EntityType<?>> TETHERED_SPIRIT_SOURCES =
                TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("bc_additions", "tethered_spirit_sources"));

        private EntityTypes() {}
    }

    private BCAdditionsTags() {}
}
