package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.UpwardsPotatoTrunkPlacer;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeatureRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	private static <T> void assertRegistered(Registry<T> registry, String path, T value)
	{
		assertSame(value, registry.get(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", path)), path);
	}

	@Test
	void worldGenTypesAreRegisteredUnderTheirIds()
	{
		assertRegistered(BuiltInRegistries.TREE_DECORATOR_TYPE, "attached_top_potato_leaves", FeatureRegistry.ATTACHED_TO_LEAVES);
		assertRegistered(BuiltInRegistries.TRUNK_PLACER_TYPE, "upwards_branching_trunk_placer", FeatureRegistry.UPWARDS_BRANCHING_TRUNK_PLACER);
		assertRegistered(BuiltInRegistries.FEATURE, "cloud", FeatureRegistry.CLOUD);
		assertRegistered(BuiltInRegistries.FEATURE, "hash_well", FeatureRegistry.HASH_WELL);
		assertRegistered(BuiltInRegistries.FEATURE, "park_lane_surface", FeatureRegistry.PARK_LANE_SURFACE);
		assertRegistered(BuiltInRegistries.FEATURE, "park_lane", FeatureRegistry.PARK_LANE);
		assertRegistered(BuiltInRegistries.FEATURE, "potato_field", FeatureRegistry.POTATO_FIELD);
		assertRegistered(BuiltInRegistries.FEATURE, "twisted_potato", FeatureRegistry.TWISTED_POTATO);
		assertRegistered(BuiltInRegistries.FEATURE, "large_dripstone", FeatureRegistry.LARGE_DRIPSTONE);
		assertRegistered(BuiltInRegistries.FEATURE, "basalt_columns", FeatureRegistry.BASALT_COLUMNS);
		assertRegistered(BuiltInRegistries.FEATURE, "potato_buds", FeatureRegistry.POTATO_BUDS);
		assertRegistered(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, "cloud", FeatureRegistry.CLOUD_PLACEMENT);
		assertRegistered(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, "extended_count_on_every_layer", FeatureRegistry.EXTENDED_COUNT_ON_EVERY_LAYER);
		assertRegistered(BuiltInRegistries.STRUCTURE_PROCESSOR, "potato_block_age", FeatureRegistry.BLOCK_AGE);
		assertRegistered(BuiltInRegistries.STRUCTURE_TYPE, "ruined_portatol", StructureRegistry.RUINED_PORTATOL_TYPE);
		assertRegistered(BuiltInRegistries.STRUCTURE_TYPE, "potato_mineshaft", StructureRegistry.POTATO_MINESHAFT);
	}

	@Test
	void trunkPlacerTypeReadsBackWhatItWrites()
	{
		Codec<UpwardsPotatoTrunkPlacer> codec = FeatureRegistry.UPWARDS_BRANCHING_TRUNK_PLACER.codec().codec();
		JsonElement json = codec.encode(new UpwardsPotatoTrunkPlacer(4, 2, 3, UniformInt.of(1, 8), 0.4F, UniformInt.of(0, 1), HolderSet.direct(List.of()), true));
		assertEquals(json, codec.encode(codec.decode(json)));
		assertEquals(2, json.getAsJsonObject().get("height_rand_a").getAsInt());
		assertEquals(3, json.getAsJsonObject().get("height_rand_b").getAsInt());
	}
}
