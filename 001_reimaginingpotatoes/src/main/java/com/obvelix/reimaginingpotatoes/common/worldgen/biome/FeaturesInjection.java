package com.obvelix.reimaginingpotatoes.common.worldgen.biome;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.world.level.levelgen.GenerationStep;

/**
 * Adds the mod's placed features to the biomes its biome tags select. Which biomes carry a tag
 * comes from data files, so any biome, vanilla or modded, can opt in.
 */
public class FeaturesInjection {
    /**
     * The geode goes in LOCAL_MODIFICATIONS, apart from ore generation, and the poisonous potato
     * ore in UNDERGROUND_ORES with the other ores. A biome in both tags gets both.
     */
    public static void init() {
        BiomeModifications.addFeature(BiomeSelectors.tag(PotatoDimTags.HAS_GEODE), GenerationStep.Decoration.LOCAL_MODIFICATIONS, PotatoPlacedFeatures.POTATO_GEODE);
        BiomeModifications.addFeature(BiomeSelectors.tag(PotatoDimTags.HAS_POTATO_ORE), GenerationStep.Decoration.UNDERGROUND_ORES, PotatoPlacedFeatures.ORE_POISONOUS_POTATO);
    }
}
