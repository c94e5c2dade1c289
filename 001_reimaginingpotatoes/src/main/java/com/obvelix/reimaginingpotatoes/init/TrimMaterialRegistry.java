/*
 * Names the amber trim material key in the reimaginingpotatoes namespace; the material itself is
 * not built here.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.armortrim.TrimMaterial;

public class TrimMaterialRegistry {
    public static final ResourceKey<TrimMaterial> AMBER = registryKey("amber");

    /**
     * Creates a key only, so the material is found only if data with this id exists.
     */
    private static ResourceKey<TrimMaterial> registryKey(String name) {
        return ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    /**
     * Empty; calling it just initializes the class.
     */
    public static void register() {
    	
    }
}
