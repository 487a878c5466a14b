// Stand-in for Minecraft 1.20.1's LootContext, with Forge's queried loot table id.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private ResourceLocation queriedLootTableId;

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    /**
     * Overwrites any earlier id; Forge's keeps the first non-null one.
     */
    public void setQueriedLootTableId(ResourceLocation id) {
        this.queriedLootTableId = id;
    }
}
