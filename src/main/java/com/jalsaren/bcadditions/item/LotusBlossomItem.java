/*
 * After the inherited m_5922_ handling runs, passes 3 experience to ExperienceOrb.m_147082_ at the
 * player's position. This only happens when the user is a ServerPlayer and level.f_46443_ is
 * false. The stack returned by the parent is passed back unchanged.
 */
package com.jalsaren.bcadditions.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LotusBlossomItem extends Item {
    public LotusBlossomItem(Properties props) {
        super(props);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            int xp = 3;
            ExperienceOrb.m_147082_(player.m_284548_(), player.m_20182_(), xp);
        }
        return result;
    }
}
