// Stands in for Minecraft's BuiltinStructures: the keys of vanilla structures.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two keys; Minecraft keys every vanilla structure.
 */
public interface BuiltinStructures {
	ResourceKey<Structure> VILLAGE_PLAINS = createKey("village_plains");
	ResourceKey<Structure> STRONGHOLD = createKey("stronghold");

	private static ResourceKey<Structure> createKey(String name) {
		return ResourceKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace(name));
	}
}
