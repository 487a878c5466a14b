// Stand-in for Forge 47's CraftingHelper: condition serializers, and the test of a JSON's conditions.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public final class CraftingHelper {
    private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

    public static IConditionSerializer<?> register(IConditionSerializer<?> serializer) {
        if (CONDITIONS.putIfAbsent(serializer.getID(), serializer) != null) {
            throw new IllegalStateException("Duplicate recipe condition serializer: " + serializer.getID());
        }
        return serializer;
    }

    public static boolean conditionsRegistered(ResourceLocation id) {
        return CONDITIONS.containsKey(id);
    }

    public static boolean processConditions(JsonObject json, String memberName, ICondition.IContext context) {
        if (!json.has(memberName)) return true;
        for (JsonElement element : json.getAsJsonArray(memberName)) {
            JsonObject condition = element.getAsJsonObject();
            ResourceLocation type = new ResourceLocation(condition.get("type").getAsString());
            IConditionSerializer<?> serializer = CONDITIONS.get(type);
            // Forge throws JsonSyntaxException for an unknown type; this stub throws
            // IllegalArgumentException.
            if (serializer == null) throw new IllegalArgumentException("Unknown condition type: " + type);
            if (!serializer.read(condition).test(context)) return false;
        }
        return true;
    }

    private CraftingHelper() {}
}
