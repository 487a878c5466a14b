// Stand-in for Forge 47's LootModifier: applies only when all its conditions hold.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The conditions array is read from JSON by hand rather than through a codec, and nothing
     * encodes it back.
     */
    protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(RecordCodecBuilder.of(json -> {
            var array = json.getAsJsonArray("conditions");
            LootItemCondition[] conditions = new LootItemCondition[array.size()];
            for (int i = 0; i < conditions.length; i++) conditions[i] = condition(array.get(i).getAsJsonObject());
            return conditions;
        }));
    }

    private static LootItemCondition condition(JsonObject json) {
        String type = json.get("condition").getAsString();
        // Only forge:loot_table_id is understood; any other condition type throws here, while
        // Forge decodes every registered loot condition.
        if (!type.equals("forge:loot_table_id")) throw new IllegalArgumentException("Unknown loot condition " + type);
        ResourceLocation id = new ResourceLocation(json.get("loot_table_id").getAsString());
        return context -> id.equals(context.getQueriedLootTableId());
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) return generatedLoot;
        }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
