// Stands in for Minecraft's PoiTypeTags: the vanilla point-of-interest tags the stand-ins name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public final class PoiTypeTags {
	/** The points of interest that make a village: beds, job sites and meeting points. */
	public static final TagKey<PoiType> VILLAGE = TagKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace("village"));

	private PoiTypeTags() {
	}
}
