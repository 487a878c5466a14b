/*
 * Hoe whose m_5812_ always returns true. In the main hand only, it adds a 3.0 ADDITION modifier on
 * ForgeMod.BLOCK_REACH to the inherited attribute modifiers. Other slots get the parent's map
 * untouched.
 */
package com.jalsaren.bcadditions.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ForgeMod;

/**
 * Hoe with +3 Block Reach.
 */
public class SpectralHoeItem extends HoeItem {

    /**
     * A constant ID, so the reach modifier is identical on every call. The value is distinct from
     * the one in each other spectral tool.
     */
    private static final UUID BLOCK_REACH_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567807");

    public SpectralHoeItem(Tier tier, int attackDamageBonus, float attackSpeed, Item.Properties props) {
        super(tier, attackDamageBonus, attackSpeed, props);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The inherited main-hand modifiers are copied before the reach entry is added, so none of
        // them are lost.
        builder.putAll(super.m_7167_(slot));
        builder.put(
                ForgeMod.BLOCK_REACH.get(),
                new AttributeModifier(BLOCK_REACH_UUID, "spectral_block_reach", 3.0,
                        AttributeModifier.Operation.ADDITION)
        );
        // A new immutable map comes back on each call for MAINHAND.
        return builder.build();
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
