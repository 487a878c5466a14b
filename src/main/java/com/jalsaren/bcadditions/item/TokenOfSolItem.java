/*
 * Using the token on a Hoglin or Piglin marks it as sunward and writes IsImmuneToZombification
 * true into its saved data. This only happens while BCAdditionsConfig.COMMON.enableTokenOfSol is
 * on. The checks run in order: config, level.f_46443_, target type, the optional sunlight gate,
 * then already-sunward. Each miss returns PASS, except the f_46443_ case, which returns SUCCESS.
 * On success it plays a sound, shows the player a message naming the mob, and either shrinks or
 * damages the stack according to consumeOnUse, unless the player's m_150110_().f_35937_ flag is
 * set.
 */
package com.jalsaren.bcadditions.item;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TokenOfSolItem extends Item {

    /**
     * Two marks are kept, an entity tag and a persistent-data boolean. Either one alone makes a
     * later use return PASS.
     */
    public static final String SUNWARD_TAG = "bc_additions.sunward";
    public static final String SUNWARD_PDATA = "bc_additions_sunward";

    /**
     * Both flags are fixed per item instance, so several items can share this class with different
     * rules.
     */
    private final boolean requireSunlight;
    private final boolean consumeOnUse;

    public TokenOfSolItem(Properties props, boolean requireSunlight, boolean consumeOnUse) {
        super(props);
        this.requireSunlight = requireSunlight;
        this.consumeOnUse = consumeOnUse;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.bc_additions.token_of_sol.title").m_130940_(ChatFormatting.GOLD));
        // While Screen.m_96638_ is false, only the title and the hold_shift hint appear. While it
        // is true, desc1 and desc2 replace the hint.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.bc_additions.token_of_sol.desc1").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.bc_additions.token_of_sol.desc2").m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.m_237115_("tooltip.bc_additions.hold_shift").m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The config check comes before the side check, so a disabled token returns PASS on both
        // sides.
        if (!BCAdditionsConfig.COMMON.enableTokenOfSol.get()) return InteractionResult.PASS;

        Level level = player.m_9236_();
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // Only Hoglins and Piglins
        if (!(target instanceof Hoglin) && !(target instanceof Piglin)) {
            return InteractionResult.PASS;
        }

        // Sunlight gating for Token of Sol (requires daylight and sky access)
        if (requireSunlight) {
            if (!level.m_46461_()) return InteractionResult.PASS; // day only
            if (!level.m_45527_(target.m_20183_().m_7494_())) return InteractionResult.PASS; // sky access
            // Both light checks use the block above the target's position. For example, a value of
            // 7 there returns PASS, while 8 lets the use go on.
            if (level.m_46803_(target.m_20183_().m_7494_()) < 8) return InteractionResult.PASS; // bright enough
        }

        // Already converted?
        if (target.m_19880_().contains(SUNWARD_TAG) || target.getPersistentData().m_128471_(SUNWARD_PDATA)) {
            return InteractionResult.PASS;
        }

        // --- Make the mob immune to zombification ---
        CompoundTag tag = new CompoundTag();
        // The mob's full save data is written to tag, the key is set, and the tag is loaded back
        // into the same mob.
        target.m_20240_(tag);
        tag.m_128379_("IsImmuneToZombification", true);
        target.m_20258_(tag);

        // mark sunward persistently
        target.m_20049_(SUNWARD_TAG);
        target.getPersistentData().m_128379_(SUNWARD_PDATA, true);

        // sound and message
        if (level instanceof ServerLevel sl) {
            sl.m_5594_(null, target.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.8F, 1.2F);
            player.m_5661_(
                    Component.m_237110_("message.bc_additions.token_of_sol_applied", target.m_5446_()).m_130940_(ChatFormatting.GOLD),
                    true
            );
        }

        if (!player.m_150110_().f_35937_) {
            if (consumeOnUse) {
                stack.m_41774_(1);
            } else {
                // When the token is not consumed, it takes one point of damage, and the callback
                // passes hand to p.m_21190_ on the player.
                stack.m_41622_(1, player, p -> p.m_21190_(hand));
            }
        }

        return InteractionResult.CONSUME;
    }
}
