/*
 * Checks that a new server's biome registry carries the mod's poisonous potato ore and potato
 * geode placed features only in the biomes their tags pick. The ore should sit in the
 * underground-ores step of hash, and the geode in the local-modifications step of hash and
 * wasteland. The two helpers each read one generation step's feature list for a biome key. Each
 * assertion compares that whole list, so a duplicate or extra feature fails it just as a missing
 * one does.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;
import com.obvelix.reimaginingpotatoes.init.BiomeRegistry;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeaturesInjectionTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void oreAndGeodeGoToTheBiomesTheirTagsSelect()
	{
		// The biomes as a new server leaves them: the mod's, and plains (a test data file) outside the tags.
		ResourceKey<Biome> plains = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));
		Registry<Biome> biomes = new MinecraftServer().dataPackRegistry(Registries.BIOME);

		assertEquals(List.of(PotatoPlacedFeatures.ORE_POISONOUS_POTATO), ores(biomes, BiomeRegistry.HASH));
		assertEquals(List.of(PotatoPlacedFeatures.POTATO_GEODE), geodes(biomes, BiomeRegistry.HASH));
		assertEquals(List.of(PotatoPlacedFeatures.POTATO_GEODE), geodes(biomes, BiomeRegistry.WASTELAND));
		// Plains sits outside the tags, so both steps must come back empty for it: the features
		// are injected selectively, not into every biome.
		assertEquals(List.of(), ores(biomes, plains));
		assertEquals(List.of(), geodes(biomes, plains));
	}

	private static List<?> ores(Registry<Biome> biomes, ResourceKey<Biome> biome)
	{
		// The step picks which list is read, so the ore is looked for only among underground ores
		// and the geode only among local modifications.
		return biomes.get(biome).getGenerationSettings().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
	}

	private static List<?> geodes(Registry<Biome> biomes, ResourceKey<Biome> biome)
	{
		return biomes.get(biome).getGenerationSettings().getFeatures(GenerationStep.Decoration.LOCAL_MODIFICATIONS);
	}
}
