/*
 * Cancels patrol spawns of illagers near ward blocks. When enablePatrolWards is on and a PATROL
 * spawn is a Pillager or an AbstractIllager, every block within a sphere of patrolWardRadius is
 * tested against the bc_additions:patrol_wards block tag. Any match cancels the spawn. A radius of
 * zero or less turns the check off.
 */
package com.jalsaren.bcadditions.world;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PatrolWardSpawnHandler {

  private static final TagKey<Block> PATROL_WARDS =
    TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("bc_additions", "patrol_wards"));

  private PatrolWardSpawnHandler() {}

  @SubscribeEvent
  public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn e) {
    if (!BCAdditionsConfig.COMMON.enablePatrolWards.get()) return;

    Mob mob = e.getEntity();
    if (e.getSpawnType() != MobSpawnType.PATROL) return;
    if (!isPatrolMob(mob)) return;

    Level level = mob.m_9236_();
    if (level.f_46443_) return;

    int r = BCAdditionsConfig.COMMON.patrolWardRadius.get();
    if (r <= 0) return;

    if (hasWardInRange(level, mob.m_20183_(), r)) {
      e.setSpawnCancelled(true);
    }
  }

  private static boolean isPatrolMob(Mob mob) {
    if (mob instanceof Pillager) return true;

    return mob instanceof AbstractIllager;
  }

  /**
   * Walks the full cube and skips offsets outside the sphere. With radius 2, (2,2,0) gives 8 > 4
   * and is skipped, while (2,0,0) is checked. The cost grows with the cube of the radius: radius 8
   * means 17³ = 4913 offsets per spawn.
   */
  private static boolean hasWardInRange(Level level, BlockPos origin, int radius) {
    int r2 = radius * radius;
    // One mutable position is reused for every lookup, so the scan allocates no new BlockPos per
    // offset.
    BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();

    for (int dx = -radius; dx <= radius; dx++) {
      for (int dy = -radius; dy <= radius; dy++) {
        for (int dz = -radius; dz <= radius; dz++) {
          if (dx * dx + dy * dy + dz * dz > r2) continue;

          m.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
          BlockState st = level.m_8055_(m);
          if (st.m_204336_(PATROL_WARDS)) return true;
        }
      }
    }
    return false;
  }
}
