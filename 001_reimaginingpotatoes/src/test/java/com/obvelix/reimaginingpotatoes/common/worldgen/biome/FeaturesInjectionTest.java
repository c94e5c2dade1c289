package com.obvelix.reimaginingpotatoes.common.worldgen.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;
import com.obvelix.reimaginingpotatoes.init.BiomeRegistry;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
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
		// The biomes a server loads, with the tags its data packs give them.
		ResourceKey<Biome> plains = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));
		MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
		for (ResourceKey<Biome> key : List.of(BiomeRegistry.HASH, BiomeRegistry.FIELDS, BiomeRegistry.WASTELAND, plains))
		{
			Registry.register(biomes, key, new Biome());
		}
		biomes.bindTag(PotatoDimTags.HAS_POTATO_ORE, List.of(BiomeRegistry.HASH, BiomeRegistry.FIELDS));
		biomes.bindTag(PotatoDimTags.HAS_GEODE, List.of(BiomeRegistry.FIELDS, BiomeRegistry.WASTELAND));
		BiomeModifications.apply(biomes);

		assertEquals(List.of(PotatoPlacedFeatures.ORE_POISONOUS_POTATO), ores(biomes, BiomeRegistry.HASH));
		assertEquals(List.of(), geodes(biomes, BiomeRegistry.HASH));
		assertEquals(List.of(PotatoPlacedFeatures.ORE_POISONOUS_POTATO), ores(biomes, BiomeRegistry.FIELDS));
		assertEquals(List.of(PotatoPlacedFeatures.POTATO_GEODE), geodes(biomes, BiomeRegistry.FIELDS));
		assertEquals(List.of(), ores(biomes, BiomeRegistry.WASTELAND));
		assertEquals(List.of(PotatoPlacedFeatures.POTATO_GEODE), geodes(biomes, BiomeRegistry.WASTELAND));
		assertEquals(List.of(), ores(biomes, plains));
		assertEquals(List.of(), geodes(biomes, plains));
	}

	private static List<?> ores(Registry<Biome> biomes, ResourceKey<Biome> biome)
	{
		return biomes.get(biome).getGenerationSettings().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
	}

	private static List<?> geodes(Registry<Biome> biomes, ResourceKey<Biome> biome)
	{
		return biomes.get(biome).getGenerationSettings().getFeatures(GenerationStep.Decoration.LOCAL_MODIFICATIONS);
	}
}
