/*
 * Grows rose quartz buds on the faces of a budding block, using the bud and cluster blocks that
 * BopRoseQuartz supplies. It does nothing until BopRoseQuartz reports ready. After that, one
 * random tick in five picks a direction: air or a full water source gets a small bud, and a bud of
 * the same facing moves up one stage, ending at a cluster. The new block faces away from this one
 * and keeps any water that was there.
 */
package com.jalsaren.bcadditions.block;

import com.jalsaren.bcadditions.boprosequartz.BopRoseQuartz;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BuddingAmethystBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class BuddingRoseQuartzBlock extends BuddingAmethystBlock {
    public BuddingRoseQuartzBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The bud blocks below come from BopRoseQuartz, so growth is skipped entirely until it
        // reports ready.
        if (!BopRoseQuartz.ready()) return;

        // Grow on 1 in 5 random ticks
        if (random.m_188503_(5) != 0) return;

        Direction dir = Direction.m_235672_(random);
        BlockPos targetPos = pos.m_121945_(dir);
        BlockState targetState = level.m_8055_(targetPos);

        Block next = null;
        Block smallBud = BopRoseQuartz.SMALL;
        Block mediumBud = BopRoseQuartz.MEDIUM;
        Block largeBud = BopRoseQuartz.LARGE;
        Block cluster = BopRoseQuartz.CLUSTER;

        // Start a small bud in air or a water source
        if (canGrowNewBud(targetState)) {
            next = smallBud;
        }
        // Upgrade existing rose quartz buds on the same facing
        else if (targetState.m_60713_(smallBud) && hasFacing(targetState, dir)) {
            next = mediumBud;
        } else if (targetState.m_60713_(mediumBud) && hasFacing(targetState, dir)) {
            next = largeBud;
        } else if (targetState.m_60713_(largeBud) && hasFacing(targetState, dir)) {
            next = cluster;
        }

        if (next == null) return;

        // The fluid is read before the block is replaced, so a bud grown into water stays
        // waterlogged.
        boolean waterlogged = targetState.m_60819_().m_76152_() == Fluids.f_76193_;
        BlockState newState = next.m_49966_()
                .m_61124_(AmethystClusterBlock.f_152006_, dir)
                .m_61124_(AmethystClusterBlock.f_152005_, waterlogged);

        // Flag 3 both updates neighbours and sends the change to clients.
        level.m_7731_(targetPos, newState, 3);
    }

    private static boolean canGrowNewBud(BlockState state) {
        // A fluid amount of 8 is a full water source, so flowing water never starts a bud.
        return state.m_60795_() || (state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76186_() == 8);
    }

    private static boolean hasFacing(BlockState state, Direction direction) {
        return state.m_61138_(AmethystClusterBlock.f_152006_)
                && state.m_61143_(AmethystClusterBlock.f_152006_) == direction;
    }
}
