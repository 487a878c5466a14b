/*
 * Holds a single FoodProperties constant, built once when the class loads, which BCAdditionsItems
 * attaches to the lotus blossom item.
 */
package com.jalsaren.bcadditions.registry;

import net.minecraft.world.food.FoodProperties;

public final class BCAdditionsFoods {
    public static final FoodProperties LOTUS_BLOSSOM = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.2F)
            .m_38765_()
            .m_38767_();

    private BCAdditionsFoods() {}
}
