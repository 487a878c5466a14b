/*
 * Defines a four-stage crystal growth that sits on a floor or hangs from a ceiling and can hold
 * water. It carries a GlowCrystalBlockEntity that is ticked only on the server through tickServer.
 * When the block is replaced by a different block, it asks that entity to remove its child lights
 * before the normal removal runs. Callers step STAGE from 1 to 4 with canIncrement and increment,
 * and the light level rises with each stage. Picking the block gives a glow shard item.
 */
package com.jalsaren.bcadditions.block;

import com.jalsaren.bcadditions.blockentity.GlowCrystalBlockEntity;
import com.jalsaren.bcadditions.registry.BCAdditionsBlockEntities;
import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class GlowCrystalGrowthBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    /**
     * Growth stage runs from 1 to 4; both the default state and a freshly placed state use 1.
     */
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 1, 4);
    /**
     * True when the crystal is placed against a ceiling, which selects the hanging shape.
     */
    public static final BooleanProperty CEILING = BooleanProperty.m_61465_("ceiling");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * In pixels: a centred 10 by 10 footprint, 12 tall from the floor. The ceiling version spans 4
     * to 16, so it hangs from the top of the cell.
     */
    private static final VoxelShape SHAPE_FLOOR = Block.m_49796_(3, 0, 3, 13, 12, 13);
    private static final VoxelShape SHAPE_CEILING = Block.m_49796_(3, 4, 3, 13, 16, 13);

    public GlowCrystalGrowthBlock(BlockBehaviour.Properties props) {
        super(props.m_278166_(PushReaction.DESTROY)); // destroyed when pushed by a piston
        m_49959_(f_49792_.m_61090_().m_61124_(STAGE, 1).m_61124_(CEILING, false).m_61124_(WATERLOGGED, false));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Clicking the underside of a block reports face DOWN, so the crystal is marked as
        // hanging.
        boolean ceiling = context.m_43719_() == Direction.DOWN;
        // Reads the fluid already at the target cell, so placing into water starts out
        // waterlogged.
        boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return m_49966_().m_61124_(STAGE, 1).m_61124_(CEILING, ceiling).m_61124_(WATERLOGGED, waterlogged);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick so the water around a waterlogged crystal keeps flowing.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GlowCrystalBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns no ticker on the client, so tickServer runs only in server levels.
        if (level.f_46443_) return null;
        // m_152132_ hands back the ticker only when the queried type is GLOW_CRYSTAL_BE; for any
        // other type it returns null.
        return m_152132_(type, BCAdditionsBlockEntities.GLOW_CRYSTAL_BE.get(), (tickLevel, tickPos, tickState, tickEntity) -> {
            GlowCrystalBlockEntity.tickServer(tickLevel, tickPos, tickState, tickEntity);
        });
    }

    @Override
    public void m_6810_(BlockState oldState, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Ensure child cleanup on removal
        if (!oldState.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof GlowCrystalBlockEntity g) {
                g.removeChildLights();
            }
        }
        // super comes after the cleanup because it removes the block entity, which could not be
        // found afterwards.
        super.m_6810_(oldState, level, pos, newState, isMoving);
    }

    public boolean canIncrement(BlockState state) {
        return state.m_61143_(STAGE) < 4;
    }

    public BlockState increment(BlockState state) {
        int s = state.m_61143_(STAGE);
        // Clamped at 4, so incrementing a stage 4 state leaves the stage unchanged; use
        // canIncrement to detect the last stage.
        return state.m_61124_(STAGE, Math.min(4, s + 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        b.m_61104_(STAGE, CEILING, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return state.m_61143_(CEILING) ? SHAPE_CEILING : SHAPE_FLOOR;
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(BCAdditionsBlocks.GLOW_SHARD.get());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders as invisible by default; MODEL makes the block model draw.
        return RenderShape.MODEL;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // For example, stage 3 gives light 12; stage 1, and any value not listed, falls through to
        // 6.
        int stage = state.m_61143_(STAGE);
        return switch (stage) {
            case 2 -> 9;
            case 3 -> 12;
            case 4 -> 15;
            default -> 6; // stage 1
        };
    }
}
