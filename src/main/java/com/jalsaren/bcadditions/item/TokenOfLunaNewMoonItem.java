/*
 * Using the token on an AgeableMob that passes m_6162_ does two things: it stores
 * LunaAgeLock.TAG_AGE_LOCKED as true in the mob's persistent data, and it sets the mob's age to
 * LunaAgeLock.LOCKED_BABY_AGE. One item is taken unless the player's m_150110_().f_35937_ flag is
 * set. Other targets give PASS. This class only writes the flag and never reads it.
 */
package com.jalsaren.bcadditions.item;

import com.jalsaren.bcadditions.luna.LunaAgeLock;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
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

public class TokenOfLunaNewMoonItem extends Item {

    public TokenOfLunaNewMoonItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Nothing changes while the player's level has f_46443_ set; SUCCESS returns before the
        // target is inspected.
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;

        if (target instanceof AgeableMob ageable) {
            if (!ageable.m_6162_()) return InteractionResult.PASS;
            // Mark the age as locked and reset the baby to the start of its growth.
            CompoundTag data = ageable.getPersistentData();
            // There is no check for an existing flag. A mob that is already locked is locked
            // again, reset to LOCKED_BABY_AGE, and costs another item.
            data.m_128379_(LunaAgeLock.TAG_AGE_LOCKED, true);
            ageable.m_146762_(LunaAgeLock.LOCKED_BABY_AGE);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.bc_additions.token_of_luna_new_moon"));
    }
}
