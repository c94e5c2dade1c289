/*
 * Works the same way as ToxifinRenderer: it bakes a ToxifinModel from the layer passed in and
 * draws it with one fixed texture.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.obvelix.reimaginingpotatoes.client.model.ToxifinModel;
import com.obvelix.reimaginingpotatoes.common.entity.BigToxifin;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * The plague whale: the toxifin body with its own texture and a wider shadow.
 */
public class BigToxifinRenderer extends MobRenderer<BigToxifin, ToxifinModel<BigToxifin>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/plaguewhale.png");

    public BigToxifinRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        // The caller chooses the layer, so it must hold the ToxifinModel body. The 1.0 shadow
        // radius is two and a half times the toxifin's 0.4.
        super(context, new ToxifinModel<>(context.bakeLayer(layer)), 1.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(BigToxifin entity) {
        return TEXTURE;
    }
}
