/*
 * Appends a grey "Builders Companion: Additions" line to the client tooltip of items that pass the
 * mod id check below.
 */
package com.jalsaren.bcadditions.client;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", value = Dist.CLIENT)
public class ModSourceTooltip {

    private static final int MOD_RGB = 0x888888; // subtle grey

    @SubscribeEvent
    public static void addModLine(ItemTooltipEvent e) {
        // Only label items from this mod
        ItemStack stack = e.getItemStack();
        // The string ending this call chain must equal the same mod id the annotation uses; any
        // other value leaves the tooltip unchanged.
        if (!stack.m_41720_().m_204114_().m_205785_().m_135782_().m_135827_().equals("bc_additions")) {
            return;
        }

        // Added after the lines already collected, coloured with MOD_RGB.
        e.getToolTip().add(
                Component.m_237113_("Builders Companion: Additions")
                        .m_6270_(Style.f_131099_.m_178520_(MOD_RGB))
        );
    }
}
