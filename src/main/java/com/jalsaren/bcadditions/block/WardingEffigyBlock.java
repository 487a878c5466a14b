/*
 * A plain block with no behaviour of its own; everything comes from Block and the Properties given
 * to it.
 */
package com.jalsaren.bcadditions.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WardingEffigyBlock extends Block {
    public WardingEffigyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
