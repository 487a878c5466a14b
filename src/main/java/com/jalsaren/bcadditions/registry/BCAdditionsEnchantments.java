/*
 * Declares three enchantments in one deferred register under the bc_additions namespace. Each
 * enchantment is built from its class's no-argument constructor only when the registry fires, and
 * register attaches the register to the mod event bus so the entries come into being.
 */
package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.enchantment.BuddingTouchEnchantment;
import com.jalsaren.bcadditions.enchantment.OriginHarvestEnchantment;
import com.jalsaren.bcadditions.enchantment.SilkTouchIIEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Enchantment registry for Builder's Companion Additions.
 */
public class BCAdditionsEnchantments {

    /**
     * Every RegistryObject below belongs to this register, and get() on them works only after the
     * enchantment registry has fired.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "bc_additions");

    // ── Budding Touch ──────────────────────────────────────────────────────

    public static final RegistryObject<Enchantment> BUDDING_TOUCH =
            ENCHANTMENTS.register("budding_touch", BuddingTouchEnchantment::new);

    // ── Silk Touch II ──────────────────────────────────────────────────────

    public static final RegistryObject<Enchantment> SILK_TOUCH_II =
            ENCHANTMENTS.register("silk_touch_ii", SilkTouchIIEnchantment::new);

    // ── Origin Harvest ─────────────────────────────────────────────────────

    public static final RegistryObject<Enchantment> ORIGIN_HARVEST =
            ENCHANTMENTS.register("origin_harvest", OriginHarvestEnchantment::new);

    // ── Registration ───────────────────────────────────────────────────────

    public static void register(IEventBus modEventBus) {
        // Must be called with the mod event bus, or none of the three enchantments is registered.
        ENCHANTMENTS.register(modEventBus);
    }
}
