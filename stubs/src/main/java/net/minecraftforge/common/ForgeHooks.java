// Stand-in for Forge 47's ForgeHooks: generated loot passed through the loaded global loot modifiers.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public final class ForgeHooks {
    /**
     * Filled directly in this stub; Forge loads its modifiers from data packs.
     */
    public static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();

    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier modifier : LOOT_MODIFIERS) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }

    private ForgeHooks() {}
}
