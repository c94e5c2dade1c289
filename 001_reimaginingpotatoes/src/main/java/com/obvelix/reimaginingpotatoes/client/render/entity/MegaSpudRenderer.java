/*
 * Renders the mega spud in two passes that share one texture. MobRenderer draws the main model,
 * baked from MEGA_SPUD. A layer added in the constructor then poses and draws the shell, baked
 * from MEGA_SPUD_OUTER, in the same pose stack, so the shell surrounds the core.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvelix.reimaginingpotatoes.client.model.MegaSpudModel;
import com.obvelix.reimaginingpotatoes.client.model.PotatoLayers;
import com.obvelix.reimaginingpotatoes.common.entity.MegaSpud;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the inner body as its model and the outer shell, baked from its own layer, over it as a
 * layer with the same texture.
 */
public class MegaSpudRenderer extends MobRenderer<MegaSpud, MegaSpudModel<MegaSpud>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/mega_spud.png");
    private final MegaSpudModel<MegaSpud> outerModel;

    public MegaSpudRenderer(EntityRendererProvider.Context context) {
        // Half-block shadow radius. Both mega spud layers must be registered before this
        // constructor bakes them.
        super(context, new MegaSpudModel<>(context.bakeLayer(PotatoLayers.MEGA_SPUD)), 0.5F);
        // Kept in a field so that the layer below can reach it on every frame.
        this.outerModel = new MegaSpudModel<>(context.bakeLayer(PotatoLayers.MEGA_SPUD_OUTER));
        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, MegaSpud entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The shell is posed with the same arguments MobRenderer gives the main model, so
                // the two stay in step.
                outerModel.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // NO_OVERLAY means the shell never shows the hurt tint that the main model gets
                // through its overlay. The model's own renderType picks how the shared texture is
                // drawn.
                outerModel.renderToBuffer(poseStack, buffer.getBuffer(outerModel.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY);
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(MegaSpud entity) {
        return TEXTURE;
    }
}
