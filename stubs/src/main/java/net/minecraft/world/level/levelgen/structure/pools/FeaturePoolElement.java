// Stands in for Minecraft's FeaturePoolElement: a pool entry that places a placed feature.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class FeaturePoolElement extends StructurePoolElement {
	private final Holder<PlacedFeature> feature;

	protected FeaturePoolElement(Holder<PlacedFeature> feature, StructureTemplatePool.Projection projection) {
		super(projection);
		this.feature = feature;
	}

	public Holder<PlacedFeature> getFeature() {
		return feature;
	}
}
