// Stand-in for Minecraft 1.20.1's ItemBlockRenderTypes: each block's chunk layer.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        TYPE_BY_BLOCK.put(block, type);
    }

    public static RenderType getChunkRenderType(BlockState state) {
        // An unmapped block gives null here, whereas Minecraft falls back to the solid layer.
        return TYPE_BY_BLOCK.get(state.m_60734_());
    }

    private ItemBlockRenderTypes() {}
}
