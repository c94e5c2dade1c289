// Stands in for Minecraft's Biome: here only the features it places, by generation step, and its foliage colour.
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;

public final class Biome {
	/** A biome's file, of which the stand-in reads what it holds: the features by step and the foliage colour. */
	public static final Codec<Biome> DIRECT_CODEC = Codec.of(biome -> {
		throw new UnsupportedOperationException("The stand-in writes no biome files");
	}, json -> {
		Biome biome = new Biome();
		JsonObject effects = json.getAsJsonObject().getAsJsonObject("effects");
		if (effects.has("foliage_color")) {
			biome.setFoliageColor(effects.get("foliage_color").getAsInt());
		}
		JsonArray steps = json.getAsJsonObject().getAsJsonArray("features");
		for (int step = 0; step < steps.size(); step++) {
			for (JsonElement feature : steps.get(step).getAsJsonArray()) {
				biome.getGenerationSettings().addFeature(GenerationStep.Decoration.values()[step], ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.parse(feature.getAsString())));
			}
		}
		return biome;
	});

	private final BiomeGenerationSettings generationSettings = new BiomeGenerationSettings();
	private int foliageColor;

	public int getFoliageColor() {
		return foliageColor;
	}

	/** Sets the foliage colour, as the biome's special effects in its data file would. */
	public void setFoliageColor(int foliageColor) {
		this.foliageColor = foliageColor;
	}

	public BiomeGenerationSettings getGenerationSettings() {
		return generationSettings;
	}
}
