/*
 * Defines a lotus that ages from 0 to 3 on random ticks and always uses the same low box shape. It
 * stops receiving random ticks once it reaches its final age.
 */
package com.jalsaren.bcadditions.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LotusBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 3);

    /**
     * A 12 by 12 footprint inset 2 pixels on each side, 12 pixels tall.
     */
    private static final VoxelShape SHAPE =
            Block.m_49796_(2, 0, 2, 14, 12, 14);

    public LotusBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        int age = state.m_61143_(AGE);
        // Each random tick advances the age with a 1 in 5 chance, so starting from 0 it needs
        // three successful ticks to reach 3.
        if (age < 3 && rand.m_188503_(5) == 0) {
            // Flag 2 sends the change to clients without notifying neighbours.
            level.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
        }
    }

    public boolean m_6724_(BlockState state) {
        // At age 3 this returns false, so a fully grown lotus no longer gets random ticks.
        return state.m_61143_(AGE) < 3;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
