/*
 * Turns the config values, the moon brightness and the saved dragon flag into a spawn probability,
 * clamped to the range 0 to 1.
 */
package com.jalsaren.bcadditions.ectoplasm;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;

import net.minecraft.server.level.ServerLevel;

public final class TetheredSpiritChance {
    private TetheredSpiritChance() {}

    public static double compute(ServerLevel level) {
        double base = BCAdditionsConfig.COMMON.tetheredSpiritChanceNormal.get();
        double moonMult = BCAdditionsConfig.COMMON.tetheredSpiritChanceMoonMult.get();
        double endAdd = BCAdditionsConfig.COMMON.tetheredSpiritChanceEndIncrease.get();

        // Scale the base chance linearly with the moon brightness
        double moon = level.m_46940_(); // 0..1
        // With base 0.05 and moonMult 3, moon 0 gives 0.05 and moon 1 gives 0.15; a moonMult below
        // 1 makes brighter moons lower the chance instead.
        double chance = base * (1.0 + (moonMult - 1.0) * (moon)); // simple, monotonic

        boolean dragonDefeated = EctoplasmWorldData.get(level.m_7654_().m_129783_()).isDragonDefeated();
        // The dragon bonus is added after moon scaling, so it is not multiplied by it.
        if (dragonDefeated) chance += endAdd;

        if (chance < 0) chance = 0;
        if (chance > 1) chance = 1;
        return chance;
    }
}
