// Stands in for Minecraft's PlacementModifierType: the registered kind of a placement modifier, holding its codec.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface PlacementModifierType<P extends PlacementModifier> {
	/** The vanilla types the mod's placements use; their codecs are not stood in (null). */
	PlacementModifierType<BiomeFilter> BIOME_FILTER = register("biome");
	PlacementModifierType<BlockPredicateFilter> BLOCK_PREDICATE_FILTER = register("block_predicate_filter");
	PlacementModifierType<CountPlacement> COUNT = register("count");
	PlacementModifierType<CountOnEveryLayerPlacement> COUNT_ON_EVERY_LAYER = register("count_on_every_layer");
	PlacementModifierType<HeightRangePlacement> HEIGHT_RANGE = register("height_range");
	PlacementModifierType<HeightmapPlacement> HEIGHTMAP = register("heightmap");
	PlacementModifierType<InSquarePlacement> IN_SQUARE = register("in_square");
	PlacementModifierType<RarityFilter> RARITY_FILTER = register("rarity_filter");
	PlacementModifierType<SurfaceWaterDepthFilter> SURFACE_WATER_DEPTH_FILTER = register("surface_water_depth_filter");

	MapCodec<P> codec();

	private static <P extends PlacementModifier> PlacementModifierType<P> register(String name) {
		return Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, name, new PlacementModifierType<P>() {
			@Override
			public MapCodec<P> codec() {
				return null;
			}
		});
	}
}
