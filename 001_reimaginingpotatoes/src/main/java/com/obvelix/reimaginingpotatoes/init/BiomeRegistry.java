/*
 * Declares resource keys for the mod's five biomes under the reimaginingpotatoes namespace;
 * creating a key names a biome and registers nothing.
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
     * Builds a key in the biome registry, and equal names give equal keys.
     */
    public static ResourceKey<Biome> register(String name) { return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name)); }
    /**
     * Has no body; calling it loads the class, which runs the field initializers above.
     */
    public static void register() { }
}
