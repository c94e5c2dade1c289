// Stands in for Minecraft's EntityModel: the model an entity renderer draws.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import org.joml.Matrix4f;

public abstract class EntityModel<T extends Entity> {
	/** The render type this model draws a texture with. */
	public RenderType renderType(ResourceLocation location) {
		return RenderType.entityCutoutNoCull(location);
	}

	/** Poses the model's parts for the entity before it is drawn. */
	public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	/** Draws the model into the buffer with the current pose: the stand-in's buffer records the model and the pose. */
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		((BufferBuilder) buffer).models.add(new Object[] {this, new Matrix4f(poseStack.last().pose())});
	}
}
