/*
 * Declares a plain block whose behaviour comes only from the properties passed in.
 */
package com.jalsaren.bcadditions.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GlowCrystalBlock extends Block {
    public GlowCrystalBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
