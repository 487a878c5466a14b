// Stand-in for Forge 47's ForgeSpawnEggItem: the spawn egg of an entity type, if it has one.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;

public final class ForgeSpawnEggItem {
    public static SpawnEggItem fromEntityType(EntityType<?> type) {
        return SpawnEggItem.byId(type);
    }

    private ForgeSpawnEggItem() {}
}
