/*
 * Gives extra drops to illagers that spawned in patrols or raids and were killed by a player.
 * onFinalizeSpawn marks pillagers, vindicators and evokers spawned as PATROL or EVENT, and
 * onLivingDeath gives nothing extra to unmarked mobs. A marked pillager without
 * PatrolHumerusDrops.TAG_PATROL_SPAWN rolls for a humerus. Every marked mob of the three types
 * also rolls separately for a skull, so one pillager can drop both.
 */
package com.jalsaren.bcadditions.world;

import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;
import com.jalsaren.bcadditions.registry.BCAdditionsItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IllagerDrops {

  /**
   * The flag sits in the entity's persistent data, so onLivingDeath can read it back from the same
   * entity.
   */
  private static final String TAG_PATROL_RAID_SPAWN = "bc_additions_patrol_raid_spawn";

  /**
   * A roll below the chance succeeds: 0.125 is about one kill in eight, and SKULL_CHANCE of 0.05
   * is about one in twenty.
   */
  private static final double HUMERUS_CHANCE = 0.125D;
  private static final double SKULL_CHANCE = 0.05D;

  private IllagerDrops() {}

  @SubscribeEvent
  public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn e) {
    if (!(e.getEntity() instanceof Pillager)
        && !(e.getEntity() instanceof Vindicator)
        && !(e.getEntity() instanceof Evoker)) {
      return;
    }

    MobSpawnType spawnType = e.getSpawnType();
    // Patrols and raid waves both mark valid targets.
    if (spawnType != MobSpawnType.PATROL && spawnType != MobSpawnType.EVENT) return;

    e.getEntity().getPersistentData().m_128379_(TAG_PATROL_RAID_SPAWN, true);
  }

  @SubscribeEvent
  public static void onLivingDeath(LivingDeathEvent e) {
    // Deaths where m_7639_ of the source isn't a Player get no extra drops.
    if (!(e.getSource().m_7639_() instanceof Player)) return;

    CompoundTag pd = e.getEntity().getPersistentData();
    if (!pd.m_128471_(TAG_PATROL_RAID_SPAWN)) return;

    // Only pillagers drop humerus parts; PatrolHumerusDrops rolls for patrol pillagers.
    if (e.getEntity() instanceof Pillager pillager && !pd.m_128471_(PatrolHumerusDrops.TAG_PATROL_SPAWN)) {
      if (pillager.m_217043_().m_188500_() < HUMERUS_CHANCE) {
        spawnDrop(pillager, new ItemStack(BCAdditionsItems.ILLAGER_HUMERUS.get()));
      }
    }

    // Marked pillagers, vindicators and evokers may drop an illager skull.
    if (e.getEntity() instanceof Pillager || e.getEntity() instanceof Vindicator || e.getEntity() instanceof Evoker) {
      if (e.getEntity().m_217043_().m_188500_() < SKULL_CHANCE) {
        spawnDrop(e.getEntity(), new ItemStack(BCAdditionsBlocks.ILLAGER_SKULL.get().m_5456_()));
      }
    }
  }

  /**
   * Adds the drop to the entity's level at its position, not to any event's drop list.
   */
  private static void spawnDrop(LivingEntity entity, ItemStack stack) {
    ItemEntity itemEntity = new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack);
    entity.m_9236_().m_7967_(itemEntity);
  }
}
