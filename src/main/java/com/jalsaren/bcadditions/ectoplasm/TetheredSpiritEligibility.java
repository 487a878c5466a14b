/*
 * Decides whether a death may produce a tethered spirit. Both module switches must be on and the
 * victim must not itself be a spirit. When the config requires it, the killer must be a player.
 * The victim must also match at least one of the enabled source rules.
 */
package com.jalsaren.bcadditions.ectoplasm;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.entity.TetheredSpiritEntity;
import com.jalsaren.bcadditions.registry.BCAdditionsTags;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;

public final class TetheredSpiritEligibility {
    private TetheredSpiritEligibility() {}

    public static boolean isEligible(ServerLevel level, LivingEntity victim, DamageSource source) {
        if (!BCAdditionsConfig.COMMON.enableEctoplasmModule.get()) return false;
        if (!BCAdditionsConfig.COMMON.enableTetheredSpiritSpawns.get()) return false;

        // Never spawn a spirit for the spirit itself
        if (victim instanceof TetheredSpiritEntity) return false;

        // Player must be the killer when required
        if (BCAdditionsConfig.COMMON.requirePlayerKill.get() && !(source.m_7639_() instanceof Player)) {
            return false;
        }

        // The source rules are combined with OR, so matching either one is enough; with both rules
        // disabled, no death is ever eligible.
        boolean eligible = false;

        if (BCAdditionsConfig.COMMON.allowMobTypeUndead.get()) {
            eligible |= victim.m_6336_() == MobType.f_21641_;
        }
        if (BCAdditionsConfig.COMMON.allowWhitelistTag.get()) {
            // The whitelist is the TETHERED_SPIRIT_SOURCES entity type tag, tested on the victim's
            // m_6095_ value.
            eligible |= victim.m_6095_().m_204039_(BCAdditionsTags.EntityTypes.TETHERED_SPIRIT_SOURCES);
        }

        return eligible;
    }
}
