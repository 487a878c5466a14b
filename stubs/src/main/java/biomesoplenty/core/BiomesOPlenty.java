// Stand-in for Biomes O' Plenty: only its four rose quartz blocks, registered as amethyst-cluster-like blocks.
package biomesoplenty.core;

import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("biomesoplenty")
public class BiomesOPlenty {
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "biomesoplenty");

    static {
        cluster("small_rose_quartz_bud", 3, 4);
        cluster("medium_rose_quartz_bud", 4, 3);
        cluster("large_rose_quartz_bud", 5, 3);
        cluster("rose_quartz_cluster", 7, 3);
    }

    public BiomesOPlenty() {
        BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    private static void cluster(String name, int height, int offset) {
        BLOCKS.register(name, () -> new AmethystClusterBlock(height, offset,
                BlockBehaviour.Properties.m_284310_().m_60978_(1.5F).m_60918_(SoundType.f_154655_).m_60955_()));
    }
}
