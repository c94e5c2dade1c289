// Stands in for Minecraft's ModelLayers: the vanilla model layers the mod's renderers use.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "main");
	public static final ModelLayerLocation ELYTRA = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("elytra"), "main");
}
