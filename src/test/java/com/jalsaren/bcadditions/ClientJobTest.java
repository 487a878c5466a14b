/*
 * Checks the client-facing parts of the mod. It covers which texture the spirit renderer picks
 * before and after the spirit is freed, which chunk render layer the crystal and lotus blocks use,
 * and the tooltip lines of mod and vanilla items. The tooltip helpers turn each line Component
 * into its plain string, so a whole tooltip can be compared as a list of strings. The shift-detail
 * check flips the static Screen.shiftDown flag, so it resets the flag in a finally block to keep
 * later tooltip reads in the normal state.
 */
package com.jalsaren.bcadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsaren.bcadditions.client.render.TetheredSpiritRenderer;
import com.jalsaren.bcadditions.entity.TetheredSpiritEntity;
import com.jalsaren.bcadditions.registry.BCAdditionsEntities;
import com.jalsaren.bcadditions.soul.SoulboundUtil;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** Job 23: the client's renderer, render layers and tooltips. */
class ClientJobTest {
    private final ServerLevel level = TestHost.level();

    /**
     * Requests the lines with a null player and the NORMAL flag, then keeps only each line's text
     * and drops its styling.
     */
    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    private static List<String> tooltip(String item) {
        return tooltip(new ItemStack(TestHost.item(item)));
    }

    @Test
    void rendererLayersAndTooltipsAreSetUp() {
        TetheredSpiritEntity spirit = BCAdditionsEntities.TETHERED_SPIRIT.get().m_20615_(level);
        // Looks up the renderer by entity type from the loader's renderer map, so a wrong
        // registration shows up here as a missing renderer or a failed cast.
        TetheredSpiritRenderer renderer = (TetheredSpiritRenderer) ModLoader.ENTITY_RENDERERS.get(BCAdditionsEntities.TETHERED_SPIRIT.get());
        assertEquals("bc_additions:textures/entity/tethered_spirit/soul2.png", renderer.m_5478_(spirit).toString());
        // One point of damage from a source with no attacker moves the spirit from the soul2
        // texture to soul1.
        spirit.m_6469_(new DamageSource(null), 1.0F);
        String freed = renderer.m_5478_(spirit).m_135815_();
        assertEquals("textures/entity/tethered_spirit/soul1.png", freed);
        // The path the renderer returns must also exist as a packaged resource under
        // assets/bc_additions, so a renamed texture file fails here.
        assertNotNull(getClass().getClassLoader().getResource("assets/bc_additions/" + freed));

        for (String block : List.of("small_glow_bud", "medium_glow_bud", "large_glow_bud", "glow_cluster", "glow_crystal_growth", "lotus")) {
            // Passes the block name as the failure message, so a wrong layer names its block.
            assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getChunkRenderType(TestHost.block(block).m_49966_()), block);
        }

        List<Component> lines = new ItemStack(TestHost.item("glow_shard")).getTooltipLines(null, TooltipFlag.NORMAL);
        assertEquals(List.of("Glow Shard", "Builders Companion: Additions"), lines.stream().map(Component::getString).toList());
        assertEquals(0x888888, lines.get(1).getStyle().getColor());
        ItemStack sword = new ItemStack(Items.f_42388_);
        // A plain vanilla sword shows its untranslated key as its only line, with no mod
        // attribution line.
        assertEquals(List.of("item.minecraft.diamond_sword"), tooltip(sword));
        SoulboundUtil.setSoulbound(sword);
        assertTrue(tooltip(sword).contains("Soulbound"));

        // Without shift the token shows four lines: its name, a summary, the shift hint and the
        // mod line.
        assertEquals(List.of("Token of Sol", "Blessing of the Sun", "Hold Shift for details", "Builders Companion: Additions"), tooltip("token_of_sol"));
        Screen.shiftDown = true;
        try {
            List<String> shifted = tooltip("token_of_sol");
            // With shift held, indices 2 and 3 hold the two detail lines, where index 2 was the
            // hint before.
            assertEquals(List.of("Use on a piglin or hoglin in daylight, under open sky,", "to keep it from zombifying in the Overworld."), shifted.subList(2, 4));
        } finally {
            // Screen.shiftDown is static and is read by every tooltip call, so it is reset even
            // when the assertion fails.
            Screen.shiftDown = false;
        }
        // Index 1 is each item's description line, right after its name.
        assertEquals("Use on a baby animal to keep it young forever.", tooltip("token_of_luna_new_moon").get(1));
        assertEquals("Use on a baby animal to make it grow up at once.", tooltip("token_of_luna_full_moon").get(1));
        assertEquals("Unstable residue from the in-between.", tooltip("ectoplasm").get(1));
    }
}
