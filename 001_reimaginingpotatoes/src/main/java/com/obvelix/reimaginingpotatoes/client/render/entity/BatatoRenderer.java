/*
 * Draws the batato with a BatatoModel baked from its layer and returns the same texture for every
 * batato.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.obvelix.reimaginingpotatoes.client.model.BatatoModel;
import com.obvelix.reimaginingpotatoes.client.model.PotatoLayers;
import com.obvelix.reimaginingpotatoes.common.entity.Batato;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BatatoRenderer extends MobRenderer<Batato, BatatoModel<Batato>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/batato.png");

    public BatatoRenderer(EntityRendererProvider.Context context) {
        // The BATATO_LAYER definition must be registered before this bakeLayer call runs. The last
        // argument, 0.25, is the shadow radius in blocks.
        super(context, new BatatoModel<>(context.bakeLayer(PotatoLayers.BATATO_LAYER)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(Batato entity) {
        return TEXTURE;
    }
}
