// Stands in for Fabric API's BiomeSelectionContext: the biome a biome modification is deciding on.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public interface BiomeSelectionContext {
	ResourceKey<Biome> getBiomeKey();

	Biome getBiome();

	boolean hasTag(TagKey<Biome> tag);
}
