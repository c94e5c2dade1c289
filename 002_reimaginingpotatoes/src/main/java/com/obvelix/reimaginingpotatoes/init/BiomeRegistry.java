/*
 * Holds resource keys that name the mod's five biomes, each in the biome registry under the
 * reimaginingpotatoes namespace.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeRegistry {

    public static final ResourceKey<Biome> HASH = register("hash");
    public static final ResourceKey<Biome> FIELDS = register("fields");
    public static final ResourceKey<Biome> ARBORETUM = register("arboretum");
    public static final ResourceKey<Biome> WASTELAND = register("wasteland");
    public static final ResourceKey<Biome> CORRUPTION = register("corruption");

    /**
     * Creates a key only. Nothing is registered by this call, so each name needs a matching biome
     * entry defined for it.
     */
    public static ResourceKey<Biome> register(String name) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }
}
