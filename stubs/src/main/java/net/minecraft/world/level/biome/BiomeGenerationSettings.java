// Stands in for Minecraft's BiomeGenerationSettings: a biome's placed features, by generation step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
	private final Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

	/** The keys of the placed features of the step, in the order they were added. */
	public List<ResourceKey<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
		return features.getOrDefault(step, List.of());
	}

	/** Adds a placed feature to a step, as a biome's data or a biome modification does. */
	public void addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
		features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
	}
}
