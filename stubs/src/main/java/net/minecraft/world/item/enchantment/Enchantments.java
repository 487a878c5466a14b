// Stand-in for Minecraft 1.20.1's Enchantments: the vanilla enchantments used here.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public final class Enchantments {
    public static final Enchantment f_44985_ = register("silk_touch", EnchantmentCategory.DIGGER);
    public static final Enchantment f_44982_ = register("looting", EnchantmentCategory.WEAPON);

    private static Enchantment register(String id, EnchantmentCategory category) {
        // Each gets the base maximum level of 1, though Minecraft's Looting reaches 3.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, category, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {};
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), enchantment);
        return enchantment;
    }

    private Enchantments() {}
}
