/*
 * Using the token on an AgeableMob whose m_6162_ is true sets its age to 0 through m_146762_. One
 * item is taken unless the player's m_150110_().f_35937_ flag is set. Any other target, or a mob
 * for which m_6162_ is false, gives PASS with nothing consumed. The tooltip replaces the inherited
 * entries with one translated line.
 */
package com.jalsaren.bcadditions.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TokenOfLunaFullMoonItem extends Item {

    public TokenOfLunaFullMoonItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Work happens only when the player's level has f_46443_ false. Otherwise SUCCESS returns
        // before the target is checked.
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;

        // Ageable animals: grow up instantly
        if (target instanceof AgeableMob ageable) {
            // A mob failing m_6162_ is left alone, so the token is never spent on it.
            if (!ageable.m_6162_()) return InteractionResult.PASS;
            ageable.m_146762_(0);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The parent is not called, so only this translated line is added.
        tooltip.add(Component.m_237115_("tooltip.bc_additions.token_of_luna_full_moon"));
    }
}
