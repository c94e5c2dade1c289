// Stands in for Fabric API's BiomeModifications: features mods add to the biomes a selector picks, applied when the server loads its biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
	private static final List<Addition> ADDITIONS = new ArrayList<>();

	private BiomeModifications() {
	}

	public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
		ADDITIONS.add(new Addition(selector, step, placedFeatureKey));
	}

	/** The server's part when it loads its biomes: each addition goes to every biome its selector picks. */
	public static void apply(Registry<Biome> biomes) {
		biomes.holders().forEach(holder -> {
			BiomeSelectionContext context = new BiomeSelectionContext() {
				@Override
				public ResourceKey<Biome> getBiomeKey() {
					return holder.key();
				}

				@Override
				public Biome getBiome() {
					return holder.value();
				}

				@Override
				public boolean hasTag(TagKey<Biome> tag) {
					return holder.is(tag);
				}
			};
			for (Addition addition : ADDITIONS) {
				if (addition.selector().test(context)) {
					holder.value().getGenerationSettings().addFeature(addition.step(), addition.feature());
				}
			}
		});
	}

	private record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
	}
}
