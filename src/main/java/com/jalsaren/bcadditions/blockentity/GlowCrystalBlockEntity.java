/*
 * Grows a spread of light blocks around a glow crystal on the server, one attempt per tick, with
 * reach and count set by the crystal's STAGE property and config. tick samples a random column
 * inside a circle, scans it vertically for the first spot that passes the placement checks, and
 * either places a GLOW_CRYSTAL_LIGHT there or counts a failure. Placed positions are kept packed
 * in childLights so removeChildLights can undo them when the stage changes. The spread ends at the
 * light cap or the failure limit, and all progress is saved under fixed tag keys so a reload
 * continues it.
 */
package com.jalsaren.bcadditions.blockentity;

import com.jalsaren.bcadditions.block.GlowCrystalGrowthBlock;
import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsBlockEntities;
import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class GlowCrystalBlockEntity extends BlockEntity {

    private static final int TICK_RATE = 1;
    /**
     * Candidate spots whose block light is already at or above this count as failures, so new
     * lights only go where it is still darker.
     */
    private static final int MIN_LIGHT_LEVEL = 8;

    /**
     * Packed positions of each light this crystal placed; an entry is added only after a
     * successful set, and the set is emptied only by removeChildLights or on load.
     */
    private final LongOpenHashSet childLights = new LongOpenHashSet();

    private int ticks;
    private boolean scanComplete = false;
    /**
     * Starts at -1, which no stage equals, so the first tick always takes the restart branch.
     */
    private int cachedStage = -1;

    private int consecutiveFailures = 0;

    // Tick when light placement started — -1 means not started yet
    private long spreadStartTime = -1;

    public GlowCrystalBlockEntity(BlockPos pos, BlockState state) {
        super(BCAdditionsBlockEntities.GLOW_CRYSTAL_BE.get(), pos, state);
    }

    private void sendDebug(String msg) {
        f_58857_.m_6907_().forEach(player -> {
            if (player.m_20183_().m_123331_(f_58858_) < 1024) {
                player.m_213846_(Component.m_237113_("[GlowCrystal] " + msg));
            }
        });
    }

    public void tick() {
        if (f_58857_.f_46443_) return;
        if (++ticks % TICK_RATE != 0) return;

        if (!BCAdditionsConfig.COMMON.enableGlowCrystal.get()) return;

        BlockState state = f_58857_.m_8055_(f_58858_);
        int stage = state.m_61143_(GlowCrystalGrowthBlock.STAGE);
        boolean ceiling = state.m_61143_(GlowCrystalGrowthBlock.CEILING);

        // Example: stage 2 with base radius 4 gives maxLights 64, radius 8 and failureLimit 64 *
        // (8 / 2) = 256. With integer division a radius of 1 gives a limit of 0, which ends the
        // spread on the first tick; stage 0 gives maxLights 0 with the same effect.
        int maxLights = stage * stage * 16;
        int baseRadius = BCAdditionsConfig.COMMON.glowCrystalBaseRadius.get();
        int radius = baseRadius * stage;
        // With radius 8 and a multiplier of 0.5 this rounds to 4; the clamp keeps at least one
        // level above and below in the scan.
        int verticalRange = (int) Math.round(radius * BCAdditionsConfig.COMMON.glowCrystalYMultiplier.get());
        if (verticalRange < 1) verticalRange = 1;

        int failureLimit = maxLights * (radius / 2);

        // Stage changed: clear old lights and restart the spread
        if (cachedStage != stage) {
            // Old lights are removed before the counters reset, so a smaller stage leaves none
            // outside its new radius or count.
            removeChildLights();
            cachedStage = stage;
            scanComplete = false;
            consecutiveFailures = 0;
            spreadStartTime = -1;
            m_6596_();
        }

        if (scanComplete) return;

        // Log when spreading first starts
        if (spreadStartTime == -1) {
            spreadStartTime = f_58857_.m_46467_();
            sendDebug("Crystal at " + f_58858_ + " starting light spread.");
        }

        // Check stop conditions
        if (childLights.size() >= maxLights) {
            scanComplete = true;
            m_6596_();
            // Game-time ticks since spreadStartTime, divided by 20 for the seconds shown in the
            // message.
            long elapsed = (f_58857_.m_46467_() - spreadStartTime) / 20;
            sendDebug("Crystal at " + f_58858_ + " done — hit max lights. Placed " + childLights.size() + " lights in " + elapsed + "s.");
            return;
        }

        if (consecutiveFailures >= failureLimit) {
            scanComplete = true;
            m_6596_();
            long elapsed = (f_58857_.m_46467_() - spreadStartTime) / 20;
            sendDebug("Crystal at " + f_58858_ + " done — hit failure limit. Placed " + childLights.size() + " lights in " + elapsed + "s.");
            return;
        }

        // Random XZ
        int dx = f_58857_.m_213780_().m_216332_(-radius, radius);
        int dz = f_58857_.m_213780_().m_216332_(-radius, radius);

        // Rejects the square's corners so columns fall within a circle; long math keeps large
        // radii from overflowing. A rejected sample ends the tick without counting a failure.
        if ((long) dx * dx + (long) dz * dz > (long) radius * radius) return;

        int x = f_58858_.m_123341_() + dx;
        int z = f_58858_.m_123343_() + dz;

        // Scan outward from the crystal's level, checking above before below at each offset
        for (int i = 0; i <= verticalRange; i++) {
            for (int sign : new int[]{1, -1}) {
                // Offset 0 is the same y either way, so it is tried once; the order is then y,
                // y+1, y-1, y+2, y-2 and so on up to verticalRange.
                if (i == 0 && sign == -1) continue;

                int y = f_58858_.m_123342_() + i * sign;
                BlockPos targetPos = new BlockPos(x, y, z);
                // Spots failing these checks only move the scan on; the first spot that passes
                // them decides the tick by a failure, a placement or neither.
                if (!f_58857_.m_46749_(targetPos)) continue;

                BlockState targetState = f_58857_.m_8055_(targetPos);
                if (!targetState.m_60795_() && !targetState.m_60713_(Blocks.f_49990_)) continue;

                BlockPos anchorPos = ceiling ? targetPos.m_7494_() : targetPos.m_7495_();
                if (f_58857_.m_8055_(anchorPos).m_60795_()) continue;

                if (f_58857_.m_45517_(LightLayer.BLOCK, targetPos) >= MIN_LIGHT_LEVEL) {
                    consecutiveFailures++;
                    return;
                }

                long packed = targetPos.m_121878_();
                if (childLights.contains(packed)) {
                    consecutiveFailures++;
                    return;
                }

                // Water spots get a light with f_61362_ set true, and all others get it set false.
                boolean isWater = targetState.m_60713_(Blocks.f_49990_);
                BlockState lightState = BCAdditionsBlocks.GLOW_CRYSTAL_LIGHT.get()
                        .m_49966_()
                        .m_61124_(BlockStateProperties.f_61362_, isWater);

                // Only a successful set is tracked and resets the failure streak; a refused set
                // ends the tick with nothing counted.
                if (f_58857_.m_7731_(targetPos, lightState, 3)) {
                    childLights.add(packed);
                    consecutiveFailures = 0;
                    m_6596_();
                }

                return;
            }
        }
    }

    public static <T extends BlockEntity> void tickServer(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (blockEntity instanceof GlowCrystalBlockEntity be) {
            be.tick();
        }
    }

    public void removeChildLights() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        // Only positions that still hold a GLOW_CRYSTAL_LIGHT are replaced, so other blocks put
        // there since stay. The set is cleared afterward even for positions failing m_46749_,
        // whose lights stay in the world untracked.
        for (long packed : childLights) {
            BlockPos p = BlockPos.m_122022_(packed);
            if (f_58857_.m_46749_(p) && f_58857_.m_8055_(p).m_60713_(BCAdditionsBlocks.GLOW_CRYSTAL_LIGHT.get())) {
                f_58857_.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
            }
        }

        childLights.clear();
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128388_("PlacedLights", childLights.toLongArray());
        tag.m_128405_("CachedStage", cachedStage);
        tag.m_128405_("Ticks", ticks);
        tag.m_128379_("ScanComplete", scanComplete);
        tag.m_128405_("ConsecutiveFailures", consecutiveFailures);
        tag.m_128356_("SpreadStartTime", spreadStartTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Cleared first so a reload replaces the tracked set instead of merging into it.
        childLights.clear();
        for (long v : tag.m_128467_("PlacedLights")) childLights.add(v);

        cachedStage = tag.m_128451_("CachedStage");
        ticks = tag.m_128451_("Ticks");
        scanComplete = tag.m_128471_("ScanComplete");
        consecutiveFailures = tag.m_128451_("ConsecutiveFailures");
        spreadStartTime = tag.m_128454_("SpreadStartTime");
    }
}
