/*
 * Checks that the mod's potato villager type is registered under the mod's namespace and assigned
 * to its five biomes in the villager type biome map.
 */
package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VillagerRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void potatoVillagerTypeIsRegisteredAndMappedToTheFivePotatoBiomes()
	{
		assertSame(VillagerRegistry.POTATO, BuiltInRegistries.VILLAGER_TYPE.get(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato")));
		// Each biome's entry must be this very type; the biome's key names any failure.
		for (var biome : List.of(BiomeRegistry.HASH, BiomeRegistry.FIELDS, BiomeRegistry.ARBORETUM, BiomeRegistry.WASTELAND, BiomeRegistry.CORRUPTION))
		{
			assertSame(VillagerRegistry.POTATO, VillagerType.BY_BIOME.get(biome), biome.toString());
		}
		// A vanilla biome such as plains must not be given the potato type.
		assertNotSame(VillagerRegistry.POTATO, VillagerType.BY_BIOME.get(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"))));
	}
}
