// Stands in for Minecraft's LivingEntityRenderer: a model, its layers and a shadow for a living entity.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	protected final boolean addLayer(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	/**
	 * Draws the model with the entity's render type, then each layer over it, in the model's pose:
	 * flipped (models are built upside down) and lifted 1.501 blocks. The stand-in's entities are visible and not glowing.
	 */
	public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		poseStack.translate(0.0F, -1.501F, 0.0F);
		float ageInTicks = entity.tickCount + partialTicks;
		model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
		RenderType renderType = getRenderType(entity, true, false, false);
		if (renderType != null) {
			model.renderToBuffer(poseStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.NO_OVERLAY);
		}
		for (RenderLayer<T, M> layer : layers) {
			layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, 0.0F);
		}
		poseStack.popPose();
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
