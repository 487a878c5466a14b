package com.jalsaren.bcadditions.luna;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Periodic server-side clamp for age-locked mobs.
 *
 * <p>Once every {@link #CLAMP_INTERVAL_TICKS} ticks, any ageable mob carrying
 * the {@link LunaAgeLock#TAG_AGE_LOCKED} flag has its age set back to
 * {@link LunaAgeLock#LOCKED_BABY_AGE} if it has grown past it.</p>
 */
@Mod.EventBusSubscriber(modid = "bc_additions")
public final class LunaAgeLockEvents {

    /**
     * A larger value clamps less often, so a locked mob can grow for up to that many ticks before
     * it is reset.
     */
    private static final int CLAMP_INTERVAL_TICKS = 20;

    private LunaAgeLockEvents() {}

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // The cheap checks run before the instanceof and the persistent-data lookup, so most
        // entities leave the method early.
        if (entity.m_9236_().f_46443_) return;
        // Only ticks where f_19797_ is a multiple of 20 (0, 20, 40, …) go on.
        if (entity.f_19797_ % CLAMP_INTERVAL_TICKS != 0) return;
        if (!(entity instanceof AgeableMob ageable)) return;
        if (!entity.getPersistentData().m_128471_(LunaAgeLock.TAG_AGE_LOCKED)) return;
        // Only ages above -24000 are clamped. A mob already younger, say at -30000, keeps its
        // value and grows toward the lock age.
        if (ageable.m_146764_() > LunaAgeLock.LOCKED_BABY_AGE) {
            ageable.m_146762_(LunaAgeLock.LOCKED_BABY_AGE);
        }
    }
}
