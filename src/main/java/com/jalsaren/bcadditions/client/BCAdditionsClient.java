/*
 * Hooks two client-only registrations onto the mod event bus: a renderer factory for the
 * TETHERED_SPIRIT entity type, and the render layer from RenderType.m_110463_ for six mod blocks.
 * The class only holds static handlers, so its constructor is private.
 */
package com.jalsaren.bcadditions.client;

import com.jalsaren.bcadditions.client.render.TetheredSpiritRenderer;
import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;
import com.jalsaren.bcadditions.registry.BCAdditionsEntities;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BCAdditionsClient {
    private BCAdditionsClient() { }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(BCAdditionsEntities.TETHERED_SPIRIT.get(), TetheredSpiritRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the layer calls to the main thread after the parallel setup phase,
        // rather than running them on the thread delivering the event; any further block needing
        // this layer must be added inside this block.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(BCAdditionsBlocks.SMALL_GLOW_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(BCAdditionsBlocks.MEDIUM_GLOW_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(BCAdditionsBlocks.LARGE_GLOW_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(BCAdditionsBlocks.GLOW_CLUSTER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(BCAdditionsBlocks.GLOW_CRYSTAL_GROWTH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(BCAdditionsBlocks.LOTUS.get(), RenderType.m_110463_());
        });
    }
}
