package com.obvelix.reimaginingpotatoes.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvelix.reimaginingpotatoes.common.block.entity.FryingTableBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Renderer of the frying table's block entity, registered for the fryer type.
 */
public class FryingTableBlockEntityRenderer implements BlockEntityRenderer<FryingTableBlockEntity> {
    public FryingTableBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * The fryer's block entity holds nothing to draw.
     */
    @Override
    public void render(FryingTableBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    }
}
