// Stands in for Minecraft's StructurePoolElement: one entry of a template pool, placed with a projection.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds only the projection, while Minecraft's element also sizes and places its piece.
 */
public abstract class StructurePoolElement {
	private final StructureTemplatePool.Projection projection;

	protected StructurePoolElement(StructureTemplatePool.Projection projection) {
		this.projection = projection;
	}

	public StructureTemplatePool.Projection getProjection() {
		return projection;
	}

	public static Function<StructureTemplatePool.Projection, EmptyPoolElement> empty() {
		return projection -> EmptyPoolElement.INSTANCE;
	}

	public static Function<StructureTemplatePool.Projection, FeaturePoolElement> feature(Holder<PlacedFeature> feature) {
		return projection -> new FeaturePoolElement(feature, projection);
	}
}
