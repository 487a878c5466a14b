/*
 * Defines a three-level main-hand weapon enchantment whose enchanting cost rises with level. It
 * refuses to combine with Looting and with five enchantments from another mod, identified by their
 * registry ids.
 */
package com.jalsaren.bcadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

public class OriginHarvestEnchantment extends Enchantment {

    public OriginHarvestEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int level) {
        return 15 + (level - 1) * 9; // 15, 24, 33
    }

    @Override
    public int m_6175_(int level) {
        // The maximum is built on the superclass m_6183_, not on the 15/24/33 curve above.
        return super.m_6183_(level) + 50;
    }

    @Override
    public int m_6586_() {
        return 3; // Max level 3
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Incompatible with Looting and several Ensorcellation enchantments
        if (other == Enchantments.f_44982_) { // Looting
            // Looting is rejected by identity, before the registry lookup below.
            return false;
        }

        // Check for Ensorcellation enchantments by registry name
        String otherKey = ForgeRegistries.ENCHANTMENTS.getKey(other).toString();
        if (otherKey.equals("ensorcellation:hunter") || // Hunter
                otherKey.equals("ensorcellation:pilfering") || // Pilfering
                otherKey.equals("ensorcellation:xp_boost") || // XP Boost
                otherKey.equals("ensorcellation:leech") || // Leech
                otherKey.equals("ensorcellation:vorpal")) { // Vorpal
            return false;
        }

        return super.m_5975_(other);
    }
}
