/*
 * Defines one tool tier as an anonymous Tier whose getters return fixed values, shared by the five
 * spectral tools in BCAdditionsItems. The two classes refer to each other, which works because
 * each side reads the other only inside suppliers or methods that run after class loading.
 */
package com.jalsaren.bcadditions.registry;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class ToolTiers {

    public static final Tier SPECTRAL = new Tier() {
        @Override
        public int m_6609_() {
            return 1000; // durability
        }

        @Override
        public float m_6624_() {
            return 7.0F; // efficiency
        }

        @Override
        public float m_6631_() {
            return 2.5F; // base damage
        }

        @Override
        public int m_6604_() {
            return 3; // harvest level
        }

        @Override
        public int m_6601_() {
            return 0; // enchantability
        }

        @Override
        public Ingredient m_6282_() {
            // The ingredient is built each time this is called, not when the tier is created, so
            // SPECTRALINGOT must already be registered whenever the repair item is asked for.
            return Ingredient.m_43929_(BCAdditionsItems.SPECTRALINGOT.get()); // repair item
        }
    };
}
