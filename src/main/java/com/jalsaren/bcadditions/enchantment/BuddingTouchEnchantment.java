/*
 * Defines a single-level enchantment for main-hand digging tools that cannot be combined with Silk
 * Touch. Its effect lives in the break handler, which reads the enchantment level from the held
 * tool.
 */
package com.jalsaren.bcadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class BuddingTouchEnchantment extends Enchantment {
    
    public BuddingTouchEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 
              new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public int m_6183_(int level) {
        // The minimum cost is a flat 15, the same for any level.
        return 15;
    }
    
    @Override
    public int m_6175_(int level) {
        // The maximum is built on the superclass m_6183_, not on the fixed 15 returned above.
        return super.m_6183_(level) + 50;
    }
    
    @Override
    public int m_6586_() {
        return 1; // Max level 1
    }
    
    @Override
    protected boolean m_5975_(Enchantment other) {
        // Keeps every incompatibility the superclass reports and adds Silk Touch on top.
        return super.m_5975_(other) && other != Enchantments.f_44985_; // Silk Touch
    }
    
    @Override
    public boolean m_6591_() {
        return false; // Not treasure
    }
    
    @Override
    public boolean m_6594_() {
        return true; // Tradeable
    }
    
    @Override
    public boolean m_6592_() {
        return true; // Discoverable
    }
}
