/*
 * Registers every item of the mod through one deferred register and adds all of them to vanilla
 * creative tabs when the tab-contents event fires on the mod bus. The three tokens are added only
 * while a config flag is on. Each entry is a supplier, so items are constructed only when the
 * register runs after being attached to the mod event bus. The tab handler and ToolTiers both call
 * get(), so they need that registration to have happened first. All five spectral tools share
 * ToolTiers.SPECTRAL, and the lotus seed item reaches the block register only through a supplier.
 */
package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.item.EctoplasmItem;
import com.jalsaren.bcadditions.item.LotusBlossomItem;
import com.jalsaren.bcadditions.item.LotusSeedItem;
import com.jalsaren.bcadditions.item.SpectralAnchorItem;
import com.jalsaren.bcadditions.item.SpectralAxeItem;
import com.jalsaren.bcadditions.item.SpectralHoeItem;
import com.jalsaren.bcadditions.item.SpectralIngotItem;
import com.jalsaren.bcadditions.item.SpectralPickaxeItem;
import com.jalsaren.bcadditions.item.SpectralShovelItem;
import com.jalsaren.bcadditions.item.SpectralSwordItem;
import com.jalsaren.bcadditions.item.TokenOfLunaFullMoonItem;
import com.jalsaren.bcadditions.item.TokenOfLunaNewMoonItem;
import com.jalsaren.bcadditions.item.TokenOfSolItem;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BCAdditionsItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "bc_additions");

    /**
     * Both flags are fixed constants passed to TokenOfSolItem's constructor, so changing one
     * changes every token of sol, and no config value overrides them here.
     */
    private static final boolean REQUIRE_SUNLIGHT = true;
    private static final boolean CONSUME_ON_USE = true;

    public static final RegistryObject<Item> TOKEN_OF_SOL = ITEMS.register("token_of_sol", () ->
            new TokenOfSolItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON), REQUIRE_SUNLIGHT, CONSUME_ON_USE));

    /**
     * The food values come from the shared BCAdditionsFoods constant, so edit them there rather
     * than here.
     */
    public static final RegistryObject<Item> LOTUSBLOSSOM = ITEMS.register("lotusblossom", () ->
            new LotusBlossomItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON).m_41489_(BCAdditionsFoods.LOTUS_BLOSSOM)));

    public static final RegistryObject<Item> ECTOPLASM = ITEMS.register("ectoplasm", () ->
            new EctoplasmItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));

    /**
     * The block state is passed as a supplier, so BCAdditionsBlocks.LOTUS is only resolved when
     * the item asks for it, not while this item is being constructed.
     */
    public static final RegistryObject<Item> LOTUSSEEDS = ITEMS.register("lotusseeds", () ->
            new LotusSeedItem(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC),
                    () -> BCAdditionsBlocks.LOTUS.get().m_49966_()));

    public static final RegistryObject<Item> ILLAGER_HUMERUS = ITEMS.register("illager_humerus", () ->
            new Item(new Item.Properties()));

    // --- Spectral tier items ---
    public static final RegistryObject<Item> SPECTRALINGOT = ITEMS.register("spectralingot",
            () -> new SpectralIngotItem(new Item.Properties()));

    public static final RegistryObject<Item> SPECTRALANCHOR = ITEMS.register("spectralanchor", () ->
            new SpectralAnchorItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // swords
    public static final RegistryObject<Item> SPECTRALSWORD = ITEMS.register("spectralsword", () ->
            new SpectralSwordItem(
                    ToolTiers.SPECTRAL,
                    3,
                    -2.1F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)
            )
    );

    // pickaxes
    public static final RegistryObject<Item> SPECTRALPICKAXE = ITEMS.register("spectralpickaxe", () ->
            new SpectralPickaxeItem(
                    ToolTiers.SPECTRAL,
                    1,
                    -2.8F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)
            )
    );

    // shovels
    public static final RegistryObject<Item> SPECTRALSHOVEL = ITEMS.register("spectralshovel", () ->
            new SpectralShovelItem(
                    ToolTiers.SPECTRAL,
                    1.5F,
                    -3.0F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)
            )
    );

    // axes
    public static final RegistryObject<Item> SPECTRALAXE = ITEMS.register("spectralaxe", () ->
            new SpectralAxeItem(
                    ToolTiers.SPECTRAL,
                    5.0F,
                    -3.0F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)
            )
    );

    // hoes
    public static final RegistryObject<Item> SPECTRALHOE = ITEMS.register("spectralhoe", () ->
            new SpectralHoeItem(
                    ToolTiers.SPECTRAL,
                    0,
                    -3.0F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)
            )
    );

    // --- Token of Luna items ---
    public static final RegistryObject<Item> TOKEN_OF_LUNA_NEW_MOON = ITEMS.register("token_of_luna_new_moon",
            () -> new TokenOfLunaNewMoonItem(new Item.Properties().m_41487_(16)));

    /**
     * Like every entry here, this item exists only once ITEMS has been registered, and it is
     * placed in a tab by onBuildCreativeTab below.
     */
    public static final RegistryObject<Item> TOKEN_OF_LUNA_FULL_MOON = ITEMS.register("token_of_luna_full_moon",
            () -> new TokenOfLunaFullMoonItem(new Item.Properties().m_41487_(16)));

    /**
     * This runs once for each creative tab as its contents are built. Each if compares the tab key
     * by identity with a vanilla tab constant, so an item lands only in the tab whose branch lists
     * it, and tabs without a branch get nothing from here.
     */
    @SubscribeEvent
    public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent e) {
        if (e.getTabKey() == CreativeModeTabs.f_256869_) {
            // With enableTokenOfSol false, all three tokens are left out of this tab. The flag is
            // read each time the tab is built, so the config value at that moment decides.
            if (BCAdditionsConfig.COMMON.enableTokenOfSol.get()) {
                e.m_246326_(TOKEN_OF_SOL.get());
                e.m_246326_(TOKEN_OF_LUNA_NEW_MOON.get());
                e.m_246326_(TOKEN_OF_LUNA_FULL_MOON.get());
            }
            // The anchor and the four tools below are added unconditionally, while the sword goes
            // to a separate branch further down.
            e.m_246326_(SPECTRALANCHOR.get());

            // spectral tools
            e.m_246326_(SPECTRALPICKAXE.get());
            e.m_246326_(SPECTRALSHOVEL.get());
            e.m_246326_(SPECTRALAXE.get());
            e.m_246326_(SPECTRALHOE.get());
        }

        // Ingredients tab
        if (e.getTabKey() == CreativeModeTabs.f_256968_) {
            // The order of these accept calls is the order the items appear within the tab.
            e.m_246326_(ECTOPLASM.get());
            // spectral ingot
            e.m_246326_(SPECTRALINGOT.get());
            e.m_246326_(ILLAGER_HUMERUS.get());
            e.m_246326_(LOTUSSEEDS.get());
            e.m_246326_(LOTUSBLOSSOM.get());
        }

        // Combat tab
        if (e.getTabKey() == CreativeModeTabs.f_256797_) {
            // Only the sword is listed in this branch; the other spectral tools are added in the
            // first branch.
            e.m_246326_(SPECTRALSWORD.get());
        }
    }

    private BCAdditionsItems() {}
}
