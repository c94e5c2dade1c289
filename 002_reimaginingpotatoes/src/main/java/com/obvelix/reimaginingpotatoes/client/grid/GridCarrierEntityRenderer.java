/*
 * Entity renderer for GridCarrier that draws nothing per entity and reports the shared texture
 * atlas as its texture.
 */
package com.obvelix.reimaginingpotatoes.client.grid;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvelix.reimaginingpotatoes.common.block.floatater.GridCarrier;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class GridCarrierEntityRenderer extends EntityRenderer<GridCarrier> {

    public GridCarrierEntityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    /**
     * The body is empty, so no geometry is emitted for the entity here.
     */
    @Override
    public void m_7392_(GridCarrier pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
    }

    @Override
    public ResourceLocation m_5478_(GridCarrier pEntity) {
        // Returns the atlas location constant, the same for every entity.
        return TextureAtlas.f_118259_;
    }

}
