// Stands in for Minecraft's ModelPart: a baked part with its pose and named children.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
	private final PartPose pose;
	private final Map<String, ModelPart> children;

	public ModelPart(PartPose pose, Map<String, ModelPart> children) {
		this.pose = pose;
		this.children = children;
	}
}
