/*
 * Registers a potato villager type and maps the mod's five biome keys to it in vanilla's
 * biome-to-type table, so villagers created in those biomes get this type. The type is registered
 * when the class is first initialized, and calling register() triggers that before it adds the
 * mapping.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerType;

public class VillagerRegistry {
	public static final VillagerType POTATO = register("potato");
	
	private static VillagerType register(String name) {
		// The type's own name is the bare path, while its registry id adds the reimaginingpotatoes
		// namespace.
		return Registry.register(BuiltInRegistries.VILLAGER_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), new VillagerType(name));
	}
	
	/**
	 * Writes into vanilla's shared map, where a put for a biome that is already mapped replaces
	 * the earlier type. Biomes left out of the map fall back to the plains type.
	 */
	public static void registerBiomeVillager() {
		VillagerType.BY_BIOME.put(BiomeRegistry.ARBORETUM, POTATO);
		VillagerType.BY_BIOME.put(BiomeRegistry.FIELDS, POTATO);
		VillagerType.BY_BIOME.put(BiomeRegistry.HASH, POTATO);
		VillagerType.BY_BIOME.put(BiomeRegistry.CORRUPTION, POTATO);
		VillagerType.BY_BIOME.put(BiomeRegistry.WASTELAND, POTATO);
	}

	public static void register() {
		registerBiomeVillager();
	}
}
