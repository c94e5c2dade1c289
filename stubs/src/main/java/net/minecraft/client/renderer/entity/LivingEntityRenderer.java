// Stands in for Minecraft's LivingEntityRenderer: a model and a shadow for a living entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	/** The entity's texture, see-through when translucent, else as the model draws it, else an outline when glowing; null to draw nothing. */
	protected RenderType getRenderType(T livingEntity, boolean bodyVisible, boolean translucent, boolean glowing) {
		ResourceLocation resourceLocation = getTextureLocation(livingEntity);
		if (translucent) {
			return RenderType.itemEntityTranslucentCull(resourceLocation);
		} else if (bodyVisible) {
			return model.renderType(resourceLocation);
		} else {
			return glowing ? RenderType.outline(resourceLocation) : null;
		}
	}

	@Override
	public M getModel() {
		return model;
	}
}
