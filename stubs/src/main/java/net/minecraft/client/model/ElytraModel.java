// Stands in for Minecraft's ElytraModel: the wings model baked from a root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelPart root;

	public ElytraModel(ModelPart root) {
		this.root = root;
	}
}
