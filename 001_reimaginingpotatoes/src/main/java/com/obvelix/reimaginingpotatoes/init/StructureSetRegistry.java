/*
 * Holds four structure-set keys in the reimaginingpotatoes namespace; no set is built or
 * registered here, so a key resolves only if a set with that id is present in the loaded data.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class StructureSetRegistry {
	public static final ResourceKey<StructureSet> RUINED_PORTATOLS = register("ruined_portatols");
	public static final ResourceKey<StructureSet> COLOSSEA = register("colossea");
	public static final ResourceKey<StructureSet> POTATO_VILLAGE = register("potato_village");
	/**
	 * The path is mineshafts, not potato_mineshafts.
	 */
	public static final ResourceKey<StructureSet> POTATO_MINESHAFTS = register("mineshafts");

	/**
	 * Despite its name, this only creates a ResourceKey in the structure-set registry.
	 */
	private static ResourceKey<StructureSet> register(String name) {
        return ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }   
}
