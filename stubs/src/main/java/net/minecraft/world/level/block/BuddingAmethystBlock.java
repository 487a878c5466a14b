// Stand-in for Minecraft 1.20.1's BuddingAmethystBlock; the growth itself is the subclasses' own.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No random tick here; Minecraft's own grows clusters on its faces.
 */
public class BuddingAmethystBlock extends Block {
    public BuddingAmethystBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
