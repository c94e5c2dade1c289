/*
 * Works the same way as BigToxifinRenderer and differs only in texture and shadow. The model is
 * baked once in the constructor, and getTextureLocation returns the same texture for every
 * toxifin.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.obvelix.reimaginingpotatoes.client.model.ToxifinModel;
import com.obvelix.reimaginingpotatoes.common.entity.Toxifin;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Bakes its model from the layer it is given, so it must be one registered with ToxifinModel's body.
 */
public class ToxifinRenderer extends MobRenderer<Toxifin, ToxifinModel<Toxifin>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/toxifin.png");

    public ToxifinRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        // Shadow radius of 0.4 blocks, smaller than the 1.0 that BigToxifinRenderer gives the same
        // mesh.
        super(context, new ToxifinModel<>(context.bakeLayer(layer)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(Toxifin entity) {
        return TEXTURE;
    }
}
