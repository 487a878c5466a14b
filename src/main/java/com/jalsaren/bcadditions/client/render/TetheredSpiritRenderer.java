/*
 * Draws a tethered spirit entity as one flat, textured square turned to face the viewer, with no
 * shadow. Both the tint and the texture switch on isFreed: reddish with TEX_SOUL_2 before freeing,
 * cyan with TEX_SOUL_1 after. Opacity follows getRenderAlpha. m_7392_ emits the four vertices
 * itself and then hands off to the superclass, and m_5478_ repeats the same texture choice.
 */
package com.jalsaren.bcadditions.client.render;

import com.jalsaren.bcadditions.entity.TetheredSpiritEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class TetheredSpiritRenderer extends EntityRenderer<TetheredSpiritEntity> {

    private static final ResourceLocation TEX_SOUL_1 = new ResourceLocation("bc_additions", "textures/entity/tethered_spirit/soul1.png");
    private static final ResourceLocation TEX_SOUL_2 = new ResourceLocation("bc_additions", "textures/entity/tethered_spirit/soul2.png");

    public TetheredSpiritRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.0F; // no shadow
    }

    @Override
    public void m_7392_(TetheredSpiritEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Billboard quad
        poseStack.m_85836_();
        // Keep quad off the ground by offsetting before billboarding rotation
        poseStack.m_85837_(0.0, 0.75, 0.0);
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        // The quad spans -0.5 to 0.5, so this scale makes it 0.75 blocks on each side; the 0.75
        // lift above comes before the scaling and so stays in full block units.
        float scale = 0.75F;
        poseStack.m_85841_(scale, scale, scale);

        float a = entity.getRenderAlpha();
        // Alpha is clamped first and then truncated by the int cast: 0.5 gives 127, anything at or
        // above 1 gives 255, and anything at or below 0 gives 0.
        int alpha = (int)(Mth.m_14036_(a, 0.0F, 1.0F) * 255.0F);

        // Cyan-ish for freed, reddish otherwise
        int r = 255, g = 80, b = 80;
        if (entity.isFreed()) {
            r = 120;
            g = 220;
            b = 255;
        }

        // Must stay in step with m_5478_, which makes the same choice for the same entity state.
        ResourceLocation tex = entity.isFreed() ? TEX_SOUL_1 : TEX_SOUL_2;

        VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110473_(tex));

        // Quad vertices (-0.5..0.5)
        float x0 = -0.5F, x1 = 0.5F, y0 = -0.5F, y1 = 0.5F;
        PoseStack.Pose last = poseStack.m_85850_();
        Matrix4f mat = last.m_252922_();
        Matrix3f nor = last.m_252943_();

        // Emit one quad (4 verts), full-bright
        vc.m_252986_(mat, x0, y0, 0.0F).m_6122_(r, g, b, alpha).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(nor, 0.0F, 0.0F, 1.0F).m_5752_();
        vc.m_252986_(mat, x0, y1, 0.0F).m_6122_(r, g, b, alpha).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(nor, 0.0F, 0.0F, 1.0F).m_5752_();
        vc.m_252986_(mat, x1, y1, 0.0F).m_6122_(r, g, b, alpha).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(nor, 0.0F, 0.0F, 1.0F).m_5752_();
        vc.m_252986_(mat, x1, y0, 0.0F).m_6122_(r, g, b, alpha).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(nor, 0.0F, 0.0F, 1.0F).m_5752_();

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(TetheredSpiritEntity entity) {
        return entity.isFreed() ? TEX_SOUL_1 : TEX_SOUL_2;
    }
}
