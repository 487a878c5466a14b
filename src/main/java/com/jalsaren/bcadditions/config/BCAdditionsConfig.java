/*
 * Declares the mod's tunable settings as one Forge common config spec. The static block hands a
 * single builder to the Common constructor, which registers each toggle, range-checked number and
 * list in turn. It groups them into the features, patrol_ward, glow_crystal, budding_touch and
 * ectoplasm sections by pushing and popping section names, and only after that is the spec built.
 * Other code reads settings through the public handle fields of COMMON, and COMMON_SPEC is the
 * built spec that holds those same entries.
 */
package com.jalsaren.bcadditions.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BCAdditionsConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // Common has to be constructed before build(), because build() captures only the entries
        // already defined on the builder; swapping these two lines would produce a spec with none
        // of these settings.
        COMMON = new Common(b);
        COMMON_SPEC = b.build();
    }

    /**
     * Each field holds the handle returned when its entry is defined. The section pushed at that
     * moment decides where the key sits, so the grouping of the field declarations does not govern
     * the layout of the config.
     */
    public static final class Common {
        // Feature toggles
        public final ForgeConfigSpec.BooleanValue enablePatrolWards;
        public final ForgeConfigSpec.BooleanValue enableGlowCrystal;
        public final ForgeConfigSpec.BooleanValue enableTokenOfSol;
        public final ForgeConfigSpec.BooleanValue enableRoseQuartzGeodes;
        public final ForgeConfigSpec.BooleanValue enableBuddingTouch;
        public final ForgeConfigSpec.BooleanValue enableWildNetherWart;
        public final ForgeConfigSpec.BooleanValue enableEndermanGriefing;
        public final ForgeConfigSpec.BooleanValue enableTokenOfLuna;
        public final ForgeConfigSpec.BooleanValue enableEctoplasmModule;

        // Knobs
        public final ForgeConfigSpec.IntValue patrolWardRadius;
        public final ForgeConfigSpec.IntValue glowCrystalBaseRadius;
        public final ForgeConfigSpec.DoubleValue glowCrystalYMultiplier;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> additionalBuddingBlocks;
        public final ForgeConfigSpec.DoubleValue originHarvestBaseChance;

        // Ectoplasm module knobs
        public final ForgeConfigSpec.BooleanValue enableTetheredSpiritSpawns;
        public final ForgeConfigSpec.BooleanValue allowMobTypeUndead;
        public final ForgeConfigSpec.BooleanValue allowWhitelistTag;
        public final ForgeConfigSpec.BooleanValue requirePlayerKill;
        public final ForgeConfigSpec.IntValue tetheredSpiritLifetimeTicks;
        public final ForgeConfigSpec.DoubleValue tetheredSpiritChanceNormal;
        public final ForgeConfigSpec.DoubleValue tetheredSpiritChanceMoonMult;
        public final ForgeConfigSpec.DoubleValue tetheredSpiritChanceEndIncrease;
        public final ForgeConfigSpec.DoubleValue nonSpectralEctoplasmChance;
        public final ForgeConfigSpec.DoubleValue spectralBonusChance1;
        public final ForgeConfigSpec.DoubleValue spectralBonusChance2;
        public final ForgeConfigSpec.BooleanValue enableSilkTouchII;

        Common(ForgeConfigSpec.Builder b) {
            // Every push is matched by a pop before the next section starts; a missing pop would
            // nest all later sections inside this one and change their keys.
            b.push("features");
            enablePatrolWards = b.comment("Enable Patrol Wards: prevents illager PATROL spawns within radius of ward blocks.")
                    .define("patrolWards", true);
            enableGlowCrystal = b.comment("Enable Glow Crystal projected lighting (places vanilla minecraft:light blocks in nearby air).")
                    .define("glowCrystal", true);
            enableTokenOfSol = b.comment("Enable Token of Sol: prevents zombification of hoglins/piglins in the overworld.")
                    .define("tokenOfSol", true);
            enableTokenOfLuna = b.comment("Enable Token of Luna: prevents baby animals from groing up.")
                    .define("tokenOfLuna", true);
            enableWildNetherWart = b.comment("Enable Wild Nether Wart world generation.")
                    .define("wildNetherWart", true);
            enableRoseQuartzGeodes = b.comment("Enable Rose Quartz geodes, budding blocks, and crystal growth (requires Biomes O' Plenty).")
                    .define("roseQuartzGeodes", true);
            enableBuddingTouch = b.comment("Enable Budding Touch enchantment: allows harvesting budding blocks with the enchantment.")
                    .define("buddingTouch", true);
            // Unlike the ectoplasm chances, which are fractions from 0 to 1, this one is a
            // percentage accepted from 0.1 to 50. It is declared among the knobs but defined here,
            // so its key belongs to the features section.
            originHarvestBaseChance = b.comment("Base chance (in %) for Origin Harvest to drop a spawn egg per enchantment level",
                    "Level 1 = base%, Level 2 = base%*2, Level 3 = base%*3",
                    "Default: 5.0 (so Level 3 = 15% chance)")
                    .defineInRange("originHarvestBaseChance", 5.0, 0.1, 50.0);
            enableEndermanGriefing = b.comment("Enable Enderman griefing (Endermen picking up/placing blocks).")
                    .define("endermanGriefing", true);
            enableEctoplasmModule = b.comment("Enable Ectoplasm module: Tethered Spirits, ectoplasm drops, and Spectral Sword yield bonuses.")
                    .define("ectoplasm", true);
            enableSilkTouchII = b.comment("Enable Silk Touch II enchantment: allows harvesting spawners at level 2.")
                    .define("silkTouchII", true);
            b.pop();

            b.push("patrol_ward");
            patrolWardRadius = b.comment("Radius (blocks) around warding core/effigy that prevents PATROL spawns.")
                    .defineInRange("radius", 64, 8, 256);
            b.pop();

            b.push("glow_crystal");
            // Worked default: base 24 gives radii of 24, 48 and 72 for stages 1 to 3; with the
            // default 0.5 multiplier, stage 2 reaches ±24 blocks vertically.
            glowCrystalBaseRadius = b.comment(
                    "Base radius (blocks) for a stage 1 Glow Crystal.",
                    "Each additional stage multiplies this by the stage number.",
                    "Stage 1 = base, Stage 2 = base\u00d72, Stage 3 = base\u00d73, Stage 4 = base\u00d74."
            ).defineInRange("baseRadius", 24, 8, 256);
            // At the lowest accepted settings, base 8 and multiplier 0.1, a stage 1 crystal's
            // vertical reach works out to only 0.8 blocks.
            glowCrystalYMultiplier = b.comment(
                    "Vertical range multiplier relative to the horizontal radius.",
                    "Default 0.5 means vertical reach = radius \u00d7 0.5.",
                    "Stage 4 at default base 24: horizontal 96, vertical \u00b148."
            ).defineInRange("yMultiplier", 0.5, 0.1, 2.0);
            b.pop();

            b.push("budding_touch");
            // The default is an empty list, so out of the box only the name-based rule applies.
            // The validator accepts any String element, so malformed IDs pass here and are not
            // checked against the modid:block_name format.
            additionalBuddingBlocks = b.comment(
                    "Additional block IDs that Budding Touch should work on.",
                    "Budding Touch automatically works on blocks with 'budding' in their name.",
                    "Add entries here for blocks that don't follow that naming convention.",
                    "Format: 'modid:block_name' (e.g., 'somemod:special_crystal_block')"
            ).defineList("additionalBlocks",
                    Arrays.asList(),
                    obj -> obj instanceof String);
            b.pop();

            b.push("ectoplasm");

            // This toggle sits apart from enableEctoplasmModule in the features section, so the
            // two are stored and read independently.
            enableTetheredSpiritSpawns = b.comment(
                    "If true, eligible mob deaths can spawn a Tethered Spirit (parity-inspired behavior)."
            ).define("tetheredSpiritSpawns", true);

            allowMobTypeUndead = b.comment(
                    "If true, mobs with MobType.UNDEAD are eligible sources for Tethered Spirit spawns."
            ).define("allowMobTypeUndead", true);

            // The tag id appears only in this description text; nothing in this class registers or
            // checks the tag.
            allowWhitelistTag = b.comment(
                    "If true, entity types in the bcadditions:tethered_spirit_sources tag are also eligible sources.",
                    "Use this to include modded mobs that are undead-ish but not correctly classified as UNDEAD."
            ).define("allowWhitelistTag", true);

            requirePlayerKill = b.comment(
                    "If true, only player kills can spawn Tethered Spirits (prevents passive/automation farming)."
            ).define("requirePlayerKill", true);

            // At 20 ticks per second, the accepted range of 20 to 12,000 ticks spans 1 second to
            // 10 minutes.
            tetheredSpiritLifetimeTicks = b.comment(
                    "Parity default from Random Things: 400 ticks (20 seconds)."
            ).defineInRange("spiritLifetimeTicks", 400, 20, 12_000);

            // Chances in this section are fractions, so 0.15 means about 15 in every 100 eligible
            // deaths.
            tetheredSpiritChanceNormal = b.comment(
                    "Base chance for Tethered Spirit spawn per eligible death.",
                    "Default: 0.15 (15% ->primary ectoplasm souce."
            ).defineInRange("spiritChanceNormal", 0.15, 0.0, 1.0);

            // This is a multiplier rather than a chance, so it may exceed 1; with the defaults,
            // 0.15 times 2.0 gives 0.30.
            tetheredSpiritChanceMoonMult = b.comment(
                    "Full Moon Multiplier for spirit spawn chance."
            ).defineInRange("spiritChanceMoonMult", 2.0, 0.0, 50.0);

            // It is additive and limited to 0 to 1 on its own; the default 0.1 added to the
            // default base of 0.15 gives 0.25.
            tetheredSpiritChanceEndIncrease = b.comment(
                    "Additive spawn chance increase after defeating Ender Dragon."
            ).defineInRange("spiritChanceEndIncrease", 0.1, 0.0, 1.0);

            // Applies only to non-Spectral weapons; the two spectral bonus rolls below are
            // separate entries, each accepting 0 to 1.
            nonSpectralEctoplasmChance = b.comment(
                    "Chance to drop 1 ectoplasm when freeing a Tethered Spirit with a non-Spectral weapon.",
                    "Your design default: 0.80 (80%)."
            ).defineInRange("nonSpectralEctoplasmChance", 0.80, 0.0, 1.0);

            spectralBonusChance1 = b.comment(
                    "Additional ectoplasm roll chance when using a Spectral Sword.",
                    "Your design default: 0.33 (33%)."
            ).defineInRange("spectralBonusChance1", 0.33, 0.0, 1.0);

            // Same range and default as the first bonus, but a separate entry, so the two rolls
            // can be tuned independently.
            spectralBonusChance2 = b.comment(
                    "Additional ectoplasm roll chance when using a Spectral Sword (second bonus roll).",
                    "Your design default: 0.33 (33%)."
            ).defineInRange("spectralBonusChance2", 0.33, 0.0, 1.0);

            b.pop();
        }
    }

    /**
     * Private, so the class serves only as a holder of static values and cannot be instantiated
     * from outside.
     */
    private BCAdditionsConfig() {}
}
