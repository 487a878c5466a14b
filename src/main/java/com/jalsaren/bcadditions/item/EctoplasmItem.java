/*
 * Item whose m_5812_ answer can be forced to true by a constructor flag, and whose tooltip gains
 * one fixed, untranslated line after the inherited entries.
 */
package com.jalsaren.bcadditions.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EctoplasmItem extends Item {

    /**
     * Set once at construction. When it is true, m_5812_ returns true without asking the parent
     * class.
     */
    private final boolean alwaysGlint;

    public EctoplasmItem(Properties props) {
        // The one-argument form leaves alwaysGlint false, so m_5812_ falls back to the inherited
        // answer.
        this(props, false);
    }

    public EctoplasmItem(Properties props, boolean alwaysGlint) {
        super(props);
        this.alwaysGlint = alwaysGlint;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        if (alwaysGlint) return true;
        return super.m_5812_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The inherited entries are added first, so the residue line is the last one in the list.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("Unstable residue from the in-between."));
    }
}
