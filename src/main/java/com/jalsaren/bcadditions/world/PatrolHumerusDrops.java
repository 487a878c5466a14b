/*
 * Gives pillagers that spawned in a patrol a 12.5% chance to drop one illager humerus when a
 * player kills them. The spawn handler marks the pillager's persistent data under
 * TAG_PATROL_SPAWN, and the death handler checks that key, so a pillager that never passed through
 * the spawn handler can never drop.
 */
package com.jalsaren.bcadditions.world;

import com.jalsaren.bcadditions.registry.BCAdditionsItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PatrolHumerusDrops {
    private PatrolHumerusDrops() {
    }

    /**
     * Key shared by both handlers; renaming it leaves markers already saved on existing pillagers
     * unread.
     */
    static final String TAG_PATROL_SPAWN = "bc_additions_patrol_spawn";
    private static final double HUMERUS_CHANCE = 0.125; // 12.5%

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!(event.getEntity() instanceof Pillager pillager)) {
            return;
        }

        // Pillagers from any other spawn type get no marker.
        if (event.getSpawnType() != MobSpawnType.PATROL) {
            return;
        }

        CompoundTag pd = pillager.getPersistentData();
        pd.m_128379_(TAG_PATROL_SPAWN, true);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Pillager pillager)) {
            return;
        }

        if (!pillager.getPersistentData().m_128471_(TAG_PATROL_SPAWN)) {
            return;
        }

        if (!(event.getSource().m_7639_() instanceof Player)) {
            return;
        }

        // A roll of 0.10 passes and drops; a roll of 0.13 returns.
        if (pillager.m_217043_().m_188500_() >= HUMERUS_CHANCE) {
            return;
        }

        // One item per qualifying death, added separately from the pillager's normal loot.
        ItemStack drop = new ItemStack(BCAdditionsItems.ILLAGER_HUMERUS.get());
        ItemEntity itemEntity = new ItemEntity(pillager.m_9236_(), pillager.m_20185_(), pillager.m_20186_(), pillager.m_20189_(), drop);
        pillager.m_9236_().m_7967_(itemEntity);
    }
}
