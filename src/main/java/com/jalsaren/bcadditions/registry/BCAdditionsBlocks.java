/*
 * Declares the mod's blocks and their items through two deferred registers, and adds some of them
 * to vanilla creative tabs. Most blocks go through register, which also puts a BlockItem of the
 * same name into ITEMS. GLOW_CRYSTAL_GROWTH and LOTUS use registerBlockOnly and get no item.
 * ILLAGER_SKULL is placed in BLOCKS directly so that its item can be the separate
 * ILLAGER_SKULL_ITEM. The nested CreativeTabHook fills the tabs from the mod bus, and
 * register(bus) attaches both registers to that bus.
 */
package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.block.BuddingGlowCrystalBlock;
import com.jalsaren.bcadditions.block.BuddingRoseQuartzBlock;
import com.jalsaren.bcadditions.block.GlowCrystalBlock;
import com.jalsaren.bcadditions.block.GlowCrystalGrowthBlock;
import com.jalsaren.bcadditions.block.GlowCrystalLightBlock;
import com.jalsaren.bcadditions.block.IllagerSkullBlock;
import com.jalsaren.bcadditions.block.LotusBlock;
import com.jalsaren.bcadditions.block.WardingCoreBlock;
import com.jalsaren.bcadditions.block.WardingEffigyBlock;
import com.jalsaren.bcadditions.item.GlowShardItem;
import com.jalsaren.bcadditions.item.IllagerSkullItem;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registry for Builder's Companion Additions.
 */
public final class BCAdditionsBlocks {

    /**
     * Both registers are declared above every field that registers into them. Static fields
     * initialise top to bottom, so moving these lower would leave them null when the first
     * register call runs.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "bc_additions");
    /**
     * Receives the BlockItem that register makes for each block, plus the standalone GLOW_SHARD
     * and ILLAGER_SKULL_ITEM; GLOW_CRYSTAL_GROWTH and LOTUS have no entry here.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "bc_additions");

    // ── Glow Crystal Block ─────────────────────────────────────────────────
    // Light level 15; destroyed when pushed by a piston.

    public static final RegistryObject<Block> GLOW_CRYSTAL_BLOCK =
            register("glow_crystal_block", () -> new GlowCrystalBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283869_)
                            .m_60978_(0.3F).m_60918_(SoundType.f_154654_)
                            .m_60955_()
                            .m_60953_(state -> 15)
                            .m_278166_(PushReaction.DESTROY)));

    // ── Budding Glow Crystal ───────────────────────────────────────────────
    // Light level 10.

    public static final RegistryObject<Block> BUDDING_GLOW_CRYSTAL =
            register("budding_glow_crystal", () -> new BuddingGlowCrystalBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283869_)
                            .m_60978_(1.5F).m_60918_(SoundType.f_154654_)
                            .m_60977_().m_60999_()
                            .m_60953_(state -> 10)));

    // ── Glow Bud (small) ───────────────────────────────────────────────────

    public static final RegistryObject<Block> SMALL_GLOW_BUD =
            register("small_glow_bud", () -> new AmethystClusterBlock(4, 3,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283869_)
                            .m_60978_(1.0F).m_60918_(SoundType.f_154654_)
                            .m_60955_().m_60999_()));

    // ── Glow Bud (medium) ──────────────────────────────────────────────────

    public static final RegistryObject<Block> MEDIUM_GLOW_BUD =
            register("medium_glow_bud", () -> new AmethystClusterBlock(5, 4,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283869_)
                            .m_60978_(1.0F).m_60918_(SoundType.f_154654_)
                            .m_60955_().m_60999_()));

    // ── Glow Bud (large) ───────────────────────────────────────────────────

    public static final RegistryObject<Block> LARGE_GLOW_BUD =
            register("large_glow_bud", () -> new AmethystClusterBlock(7, 5,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283869_)
                            .m_60978_(1.0F).m_60918_(SoundType.f_154654_)
                            .m_60955_().m_60999_()));

    // ── Glow Cluster ───────────────────────────────────────────────────────

    public static final RegistryObject<Block> GLOW_CLUSTER =
            register("glow_cluster", () -> new AmethystClusterBlock(9, 7,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283869_)
                            .m_60978_(1.5F).m_60918_(SoundType.f_154655_)
                            .m_60955_().m_60999_()));

    // ── Glow Shard ─────────────────────────────────────────────────────────

    public static final RegistryObject<Item> GLOW_SHARD =
            ITEMS.register("glow_shard", () -> new GlowShardItem(new Item.Properties()));

    /** Registers a block without a BlockItem. */
    private static RegistryObject<Block> registerBlockOnly(String name, Supplier<Block> blockSupplier) {
        // Adds the block to BLOCKS alone and creates no ITEMS entry; GLOW_CRYSTAL_GROWTH and LOTUS
        // are the blocks that use it.
        return BLOCKS.register(name, blockSupplier);
    }

    /**
     * Listens on the mod bus, as the bus setting states, which is the bus that delivers
     * BuildCreativeModeTabContentsEvent.
     */
    @Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class CreativeTabHook {
        /**
         * Each tab key is tested separately, so an event adds entries only for the tab it is
         * building. GLOW_CRYSTAL_BLOCK is listed under two keys and so appears in both tabs.
         */
        @SubscribeEvent
        public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent e) {
            // Warding Core + Warding Effigy + Illager Skull → Functional Blocks
            if (e.getTabKey() == CreativeModeTabs.f_256791_) {
                // These three entries are taken from the blocks. ILLAGER_SKULL gets no BlockItem
                // from register; its item is ILLAGER_SKULL_ITEM, which is registered under the
                // same illager_skull name.
                e.m_246326_(BCAdditionsBlocks.WARDING_CORE.get().m_5456_());
                e.m_246326_(BCAdditionsBlocks.WARDING_EFFIGY.get().m_5456_());
                e.m_246326_(BCAdditionsBlocks.ILLAGER_SKULL.get().m_5456_());
            }
            // Glow Shard → Ingredients
            if (e.getTabKey() == CreativeModeTabs.f_256968_) {
                // GLOW_SHARD is already an Item, so it is passed as it is rather than through a
                // block.
                e.m_246326_(BCAdditionsBlocks.GLOW_SHARD.get());
            }
            // Glow buds and cluster + Glow Crystal Block + Budding Glow Crystal
            //   + Budding Rose Quartz → Natural Blocks
            if (e.getTabKey() == CreativeModeTabs.f_256776_) {
                // Each of these blocks was registered through register and so has a BlockItem with
                // its own name.
                e.m_246326_(BCAdditionsBlocks.SMALL_GLOW_BUD.get());
                e.m_246326_(BCAdditionsBlocks.MEDIUM_GLOW_BUD.get());
                e.m_246326_(BCAdditionsBlocks.LARGE_GLOW_BUD.get());
                e.m_246326_(BCAdditionsBlocks.GLOW_CLUSTER.get());
                e.m_246326_(BCAdditionsBlocks.GLOW_CRYSTAL_BLOCK.get());
                e.m_246326_(BCAdditionsBlocks.BUDDING_GLOW_CRYSTAL.get());
                // BUDDING_ROSE_QUARTZ, like the warding and skull fields used above, is declared
                // further down. That is fine because this handler runs only when the event fires,
                // after all the static fields are set.
                e.m_246326_(BCAdditionsBlocks.BUDDING_ROSE_QUARTZ.get());
            }
            // Glow Crystal Block → Building Blocks
            if (e.getTabKey() == CreativeModeTabs.f_256788_) {
                // GLOW_CRYSTAL_BLOCK is added here a second time, once for each of the two tab
                // keys.
                e.m_246326_(BCAdditionsBlocks.GLOW_CRYSTAL_BLOCK.get());
            }
        }
    }

    /** Helper: register both the block and its BlockItem. */
    private static RegistryObject<Block> register(String name, Supplier<Block> blockSupplier) {
        // Registers the block first and keeps its RegistryObject so that the item supplier can
        // reach it.
        RegistryObject<Block> block = BLOCKS.register(name, blockSupplier);
        // block.get() sits inside the item supplier, so the block is resolved only when the item
        // registry fires, which happens after blocks are registered. Calling it directly here
        // would fail during class loading, since the block is not yet present.
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        // Only the block's RegistryObject is returned; the item's RegistryObject is dropped and is
        // not stored in any field.
        return block;
    }

    // Light level rises with the growth stage.
    public static final RegistryObject<Block> GLOW_CRYSTAL_GROWTH =
            registerBlockOnly("glow_crystal_growth", () -> new GlowCrystalGrowthBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60955_().m_60978_(0.3F)
                            .m_60918_(SoundType.f_154654_)
                            .m_60953_(state -> switch (state.m_61143_(GlowCrystalGrowthBlock.STAGE)) {
                                // Light follows STAGE: stage 2 gives 9, stage 3 gives 12 and stage
                                // 4 gives 15. Any other value, for example 1, falls to the default
                                // of 6.
                                case 2 -> 9;
                                case 3 -> 12;
                                case 4 -> 15;
                                default -> 6;
                            })));

    // ── Glow Crystal Light ────────────────────────────────────────────────
    // Light-emitting block without collision.

    public static final RegistryObject<Block> GLOW_CRYSTAL_LIGHT =
            register("glow_crystal_light", () -> new GlowCrystalLightBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60910_() // noCollission
                            .m_60955_() // noOcclusion
                            .m_60953_(state -> 15) // full light
                            .m_60978_(0.0F) // instant break
                            .m_222994_()
                            .m_60996_()));

    // ── Budding Rose Quartz ───────────────────────────────────────────────

    public static final RegistryObject<Block> BUDDING_ROSE_QUARTZ =
            register("budding_rose_quartz", () -> new BuddingRoseQuartzBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(1.5F).m_60918_(SoundType.f_154654_)
                            .m_60977_()));

    // ── Warding Core ──────────────────────────────────────────────────────

    public static final RegistryObject<Block> WARDING_CORE =
            register("warding_core", () -> new WardingCoreBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.0F)
                            .m_60918_(SoundType.f_56742_)));

    // ── Warding Effigy ────────────────────────────────────────────────────

    public static final RegistryObject<Block> WARDING_EFFIGY =
            register("warding_effigy", () -> new WardingEffigyBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(1.0F)
                            .m_60918_(SoundType.f_56724_)
                            .m_60955_())); // no-occlusion

    // ── Illager Skull ─────────────────────────────────────────────────────

    public static final RegistryObject<Block> ILLAGER_SKULL =
            BLOCKS.register("illager_skull", () -> new IllagerSkullBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(1.0F)
                            .m_60918_(SoundType.f_56724_)
                            .m_60955_())); // no-occlusion so the skull doesn't seal adjacent faces

    /** Illager Skull item - registered separately so it uses its own item class. */
    public static final RegistryObject<Item> ILLAGER_SKULL_ITEM =
            ITEMS.register("illager_skull", () -> new IllagerSkullItem(
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    // ── Lotus ─────────────────────────────────────────────────────────────

    public static final RegistryObject<Block> LOTUS =
            registerBlockOnly("lotus", () -> new LotusBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60910_()
                            .m_60977_()
                            .m_60966_()
                            .m_60918_(SoundType.f_56758_)));

    // ── Registration ───────────────────────────────────────────────────────

    public static void register(IEventBus bus) {
        // Both registers need the mod event bus. Without ITEMS, the BlockItems made by register,
        // GLOW_SHARD and ILLAGER_SKULL_ITEM would never be added.
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }

    /**
     * Private constructor; the class only holds static fields and is never instantiated.
     */
    private BCAdditionsBlocks() {
    }
}
