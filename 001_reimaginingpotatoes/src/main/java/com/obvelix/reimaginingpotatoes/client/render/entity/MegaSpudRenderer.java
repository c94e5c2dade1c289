package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.obvelix.reimaginingpotatoes.client.model.MegaSpudModel;
import com.obvelix.reimaginingpotatoes.client.model.PotatoLayers;
import com.obvelix.reimaginingpotatoes.common.entity.MegaSpud;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the inner body as its model and keeps the outer shell, baked from its own layer, to draw
 * over it with the same texture.
 */
public class MegaSpudRenderer extends MobRenderer<MegaSpud, MegaSpudModel<MegaSpud>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/mega_spud.png");
    private final MegaSpudModel<MegaSpud> outerModel;

    public MegaSpudRenderer(EntityRendererProvider.Context context) {
        super(context, new MegaSpudModel<>(context.bakeLayer(PotatoLayers.MEGA_SPUD)), 0.5F);
        this.outerModel = new MegaSpudModel<>(context.bakeLayer(PotatoLayers.MEGA_SPUD_OUTER));
    }

    @Override
    public ResourceLocation getTextureLocation(MegaSpud entity) {
        return TEXTURE;
    }
}
