package com.obvelix.reimaginingpotatoes.client.render.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.FryingTableBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Renderer of the frying table's block entity, registered for the fryer type.
 */
public class FryingTableBlockEntityRenderer implements BlockEntityRenderer<FryingTableBlockEntity> {
    public FryingTableBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }
}
