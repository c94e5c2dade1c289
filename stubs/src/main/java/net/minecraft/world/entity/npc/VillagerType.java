// Stands in for Minecraft's VillagerType: a villager's kind by biome, and the map from biome to kind.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class VillagerType {
	/** The type a villager born in the biome gets; biomes absent here give the default type. */
	public static final Map<ResourceKey<Biome>, VillagerType> BY_BIOME = new HashMap<>();

	private final String name;

	public VillagerType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
