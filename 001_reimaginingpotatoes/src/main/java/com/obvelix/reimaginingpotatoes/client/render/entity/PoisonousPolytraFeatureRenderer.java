package com.obvelix.reimaginingpotatoes.client.render.entity;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the poisonous polytra on the back of any living entity that wears it, with the elytra
 * wings model and the polytra's texture.
 */
public class PoisonousPolytraFeatureRenderer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/poisonous_polytra.png");
    private final ElytraModel<T> polytraModel;

    public PoisonousPolytraFeatureRenderer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        this.polytraModel = new ElytraModel<>(modelSet.bakeLayer(ModelLayers.ELYTRA));
    }
}
