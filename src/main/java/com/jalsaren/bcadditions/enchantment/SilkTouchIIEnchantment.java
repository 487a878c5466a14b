/*
 * An enchantment of VERY_RARE rarity for the DIGGER category that counts only the main-hand slot,
 * with m_6586_ overridden to return 2.
 */
package com.jalsaren.bcadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SilkTouchIIEnchantment extends Enchantment {

    public SilkTouchIIEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.DIGGER,
              new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 2; // Max level 2
    }
}
