// Stands in for Minecraft's EntityModel: the model an entity renderer draws.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
	/** The render type this model draws a texture with. */
	public RenderType renderType(ResourceLocation location) {
		return RenderType.entityCutoutNoCull(location);
	}
}
