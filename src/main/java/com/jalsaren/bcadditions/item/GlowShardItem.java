/*
 * Using the shard on a block does one of two things. If the block is a glow crystal growth, it
 * advances that growth by one STAGE, up to 4. Otherwise it places a new growth at STAGE 1 against
 * the clicked face. Either way one shard is taken unless the player's m_150110_().f_35937_ flag is
 * set. Nothing changes while level.f_46443_ is true; SUCCESS is returned at once.
 */
package com.jalsaren.bcadditions.item;

import com.jalsaren.bcadditions.block.GlowCrystalGrowthBlock;
import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class GlowShardItem extends Item {

    public GlowShardItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos clicked = ctx.m_8083_();
        Direction face = ctx.m_43719_();
        // This is computed before the side check, but only the placement branch further down uses
        // it.
        BlockPos placePos = clicked.m_121945_(face);

        if (level.f_46443_) return InteractionResult.SUCCESS;

        // If clicked block is already glow crystal growth, try to grow it
        BlockState clickedState = level.m_8055_(clicked);
        if (clickedState.m_60713_(BCAdditionsBlocks.GLOW_CRYSTAL_GROWTH.get())) {
            if (clickedState.m_61138_(GlowCrystalGrowthBlock.STAGE)) {
                int stage = clickedState.m_61143_(GlowCrystalGrowthBlock.STAGE);
                // Stage 4 is the cap. For example, stage 3 becomes 4 and uses a shard, while a
                // stage 4 growth falls through to PASS and keeps the shard.
                if (stage < 4) {
                    level.m_7731_(clicked, clickedState.m_61124_(GlowCrystalGrowthBlock.STAGE, stage + 1), 3);
                    if (!ctx.m_43723_().m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
                    return InteractionResult.CONSUME;
                }
            }
            // A full growth, or a growth state without STAGE, is neither grown nor built against.
            // PASS is returned and nothing is consumed.
            return InteractionResult.PASS;
        }

        // Otherwise place a new growth
        if (!level.m_8055_(placePos).m_247087_()) return InteractionResult.PASS;

        // Clicking the underside of a block (face DOWN) gives a CEILING growth; every other face
        // gives false.
        boolean ceiling = (face == Direction.DOWN);
        // WATERLOGGED is true only when the fluid at placePos is Fluids.f_76193_.
        boolean waterlogged = level.m_6425_(placePos).m_76152_() == Fluids.f_76193_;
        level.m_7731_(placePos, BCAdditionsBlocks.GLOW_CRYSTAL_GROWTH.get().m_49966_()
                .m_61124_(GlowCrystalGrowthBlock.STAGE, 1)
                .m_61124_(GlowCrystalGrowthBlock.CEILING, ceiling)
                .m_61124_(GlowCrystalGrowthBlock.WATERLOGGED, waterlogged), 3);
        if (!ctx.m_43723_().m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
