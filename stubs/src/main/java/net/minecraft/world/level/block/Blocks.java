// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks used here, registered under minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60996_().replaceable().m_60910_()));
    public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_60978_(1.5F)));
    /**
     * In Minecraft, water is a LiquidBlock with a level property; here it is a plain block whose
     * fluid is always a still source.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().replaceable().m_60910_()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    });
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50085_ = register("spawner", new Block(Properties.m_284310_().m_60978_(5.0F)));
    /**
     * Here a plain block, not Minecraft's cauldron class.
     */
    public static final Block f_50256_ = register("cauldron", new Block(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.m_284310_().m_60978_(2.0F)));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }

    private Blocks() {}
}
