/*
 * Handles each living death on the server. A dragon death sets the saved flag. An eligible death
 * then rolls against the computed chance and, if the roll succeeds, places a spirit just above the
 * victim.
 */
package com.jalsaren.bcadditions.ectoplasm;

import com.jalsaren.bcadditions.entity.TetheredSpiritEntity;
import com.jalsaren.bcadditions.registry.BCAdditionsEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions")
public final class TetheredSpiritSpawnEvents {
    private TetheredSpiritSpawnEvents() {}

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Client-side levels return here, so the saved data is touched and spirits are spawned
        // only with a ServerLevel.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;

        LivingEntity victim = event.getEntity();

        // Track Ender Dragon defeat for world flag (drives increased chance)
        if (victim instanceof EnderDragon) {
            // The flag is set before the eligibility check, so it is recorded even when the
            // ectoplasm module or spirit spawns are disabled.
            EctoplasmWorldData.get(level.m_7654_().m_129783_()).setDragonDefeated(true);
        }

        if (!TetheredSpiritEligibility.isEligible(level, victim, event.getSource())) return;

        double chance = TetheredSpiritChance.compute(level);
        if (chance <= 0) return;

        RandomSource rng = level.f_46441_;
        // A spirit spawns only when the draw is below chance: a draw of 0.10 against a chance of
        // 0.15 spawns one, and 0.20 does not.
        if (rng.m_188500_() >= chance) return;

        spawnSpirit(level, victim);
    }

    private static void spawnSpirit(ServerLevel level, LivingEntity victim) {
        TetheredSpiritEntity spirit = BCAdditionsEntities.TETHERED_SPIRIT.get().m_20615_(level);
        // A null result from m_20615_ skips the spawn silently.
        if (spirit == null) return;

        double x = victim.m_20185_();
        double y = victim.m_20186_() + 1.6D;
        double z = victim.m_20189_();

        spirit.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        // The anchor is the exact spawn point, 1.6 above the victim's m_20186_ value.
        spirit.setAnchor(x, y, z);

        level.m_7967_(spirit);
    }
}
