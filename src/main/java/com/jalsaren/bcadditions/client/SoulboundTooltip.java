/*
 * Adds a coloured "Soulbound" line to the client-side tooltip of any stack that
 * SoulboundUtil.isSoulbound reports true for, through the default event bus the annotation
 * selects.
 */
package com.jalsaren.bcadditions.client;

import com.jalsaren.bcadditions.soul.SoulboundUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", value = Dist.CLIENT)
public class SoulboundTooltip {
    @SubscribeEvent
    public static void addTooltip(ItemTooltipEvent e) {
        ItemStack stack = e.getItemStack();
        if (SoulboundUtil.isSoulbound(stack)) {
            // SOULBOUND_RGB is declared at the bottom, but as a static final compile-time constant
            // it is set before any event reaches this handler; the new line goes after those
            // already in the list.
            e.getToolTip().add(
                    Component.m_237113_("Soulbound")
                            .m_6270_(Style.f_131099_
                                    .m_178520_(SOULBOUND_RGB)
                                    .m_131136_(true)
                            )
            );
        }
    }

    /**
     * Color of the "Soulbound" tooltip line.
     */
    private static final int SOULBOUND_RGB = 0x66E0FF;
}
