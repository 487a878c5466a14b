/*
 * Lists packed block positions, as longs from m_121878_, sampled every step blocks along each axis
 * around origin. It keeps only offsets whose squared distance lies between minRadius² and
 * maxRadius². Example: with maxRadius 4 and step 2, the offsets per axis are −4, −2, 0, 2 and 4,
 * and (4,4,0) gives 32 > 16 and is skipped. step must be positive, or the loops never end.
 */
package com.jalsaren.bcadditions.world;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import net.minecraft.core.BlockPos;

public final class GlowCrystalLightProjector {

  private GlowCrystalLightProjector() {}

  public static LongArrayList buildCandidatePositions(BlockPos origin, int minRadius, int maxRadius, int step) {
    LongArrayList out = new LongArrayList();

    int ox = origin.m_123341_();
    int oy = origin.m_123342_();
    int oz = origin.m_123343_();

    int minR2 = minRadius * minRadius;
    int maxR2 = maxRadius * maxRadius;

    for (int dx = -maxRadius; dx <= maxRadius; dx += step) {
      for (int dy = -maxRadius; dy <= maxRadius; dy += step) {
        for (int dz = -maxRadius; dz <= maxRadius; dz += step) {
          int d2 = dx * dx + dy * dy + dz * dz;
          if (d2 < minR2 || d2 > maxR2) continue;

          BlockPos p = new BlockPos(ox + dx, oy + dy, oz + dz);
          out.add(p.m_121878_());
        }
      }
    }

    return out;
  }
}
