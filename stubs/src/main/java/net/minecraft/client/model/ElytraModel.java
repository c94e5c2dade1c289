// Stands in for Minecraft's ElytraModel: the wings model baked from a root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelPart root;

	public ElytraModel(ModelPart root) {
		this.root = root;
	}

	/** The stand-in poses no parts. */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
