package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * A custom recipe condition to enable or disable a recipe based on a common config value.
 * To use, give the condition type "bc_additions:config_enabled" and a "key" field
 * matching one of the booleans in BCAdditionsConfig.
 * e.g., "key": "tokenOfSol"
 */
public class ConfigEnabledCondition implements ICondition {
    private final String key;
    public static final ResourceLocation ID = new ResourceLocation("bc_additions", "config_enabled");

    public ConfigEnabledCondition(String key) {
        this.key = key;
    }

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // Keys are exact, case-sensitive matches. An unknown or misspelled key returns false, so
        // the recipe is silently disabled rather than reporting an error.
        switch (key) {
            // Config values are read each time the condition is tested, so results follow the
            // config in force at the next data reload.
            case "tokenOfSol": return BCAdditionsConfig.COMMON.enableTokenOfSol.get();
            case "tokenOfLuna": return BCAdditionsConfig.COMMON.enableTokenOfLuna.get();
            case "wildNetherWart": return BCAdditionsConfig.COMMON.enableWildNetherWart.get();
            case "endermanGriefing": return BCAdditionsConfig.COMMON.enableEndermanGriefing.get();
            case "roseQuartzGeodes": return BCAdditionsConfig.COMMON.enableRoseQuartzGeodes.get();
            default: return false;
        }
    }

    /**
     * The serializer for this condition, which handles reading and writing
     * the condition from a data pack JSON file.
     */
    public static class Serializer implements IConditionSerializer<ConfigEnabledCondition> {
        @Override
        public void write(JsonObject json, ConfigEnabledCondition value) {
            json.addProperty("key", value.key);
        }

        @Override
        public ConfigEnabledCondition read(JsonObject json) {
            // A missing "key" field makes this throw while the data pack loads. write emits the
            // same single field that this reads.
            return new ConfigEnabledCondition(json.get("key").getAsString());
        }

        @Override
        public ResourceLocation getID() {
            return ID;
        }
    }
}
