/*
 * Holds the parameters PotatoDripstoneFeature reads to size and shape its dripstone pair. All of
 * them are decoded from data through the one codec, whose field names and ranges fix what a
 * feature file may hold.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * The settings of a large dripstone, as vanilla's, plus the pointed block it is made of. The codec
 * reads the block by its id and throws when that block is not a pointed dripstone.
 */
public record PotatoDripstoneConfiguration(int floorToCeilingSearchRange, IntProvider columnRadius, FloatProvider heightScale, float maxColumnRadiusToCaveHeightRatio, FloatProvider stalactiteBluntness, FloatProvider stalagmiteBluntness, FloatProvider windSpeed, int minRadiusForWind, float minBluntnessForWind, PointedDripstoneBlock block) implements FeatureConfiguration {
    /**
     * Ranges are checked on decode: the search range must be 1..512 blocks, the radius-to-height
     * ratio 0.1..1, min_radius_for_wind 0..100 and min_bluntness_for_wind 0..5, while each
     * provider carries its own bounds. The block field goes through the block registry by id and
     * is cast on the way in, and encoding hands it back as a plain block. As an example, a ratio
     * of 0.5 in a 10-block-high cave lets the feature use a radius of at most 5.
     */
    public static final Codec<PotatoDripstoneConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.intRange(1, 512).fieldOf("floor_to_ceiling_search_range").forGetter(PotatoDripstoneConfiguration::floorToCeilingSearchRange),
            IntProvider.CODEC.fieldOf("column_radius").forGetter(PotatoDripstoneConfiguration::columnRadius),
            FloatProvider.CODEC.fieldOf("height_scale").forGetter(PotatoDripstoneConfiguration::heightScale),
            Codec.floatRange(0.1F, 1.0F).fieldOf("max_column_radius_to_cave_height_ratio").forGetter(PotatoDripstoneConfiguration::maxColumnRadiusToCaveHeightRatio),
            FloatProvider.CODEC.fieldOf("stalactite_bluntness").forGetter(PotatoDripstoneConfiguration::stalactiteBluntness),
            FloatProvider.CODEC.fieldOf("stalagmite_bluntness").forGetter(PotatoDripstoneConfiguration::stalagmiteBluntness),
            FloatProvider.CODEC.fieldOf("wind_speed").forGetter(PotatoDripstoneConfiguration::windSpeed),
            Codec.intRange(0, 100).fieldOf("min_radius_for_wind").forGetter(PotatoDripstoneConfiguration::minRadiusForWind),
            Codec.floatRange(0.0F, 5.0F).fieldOf("min_bluntness_for_wind").forGetter(PotatoDripstoneConfiguration::minBluntnessForWind),
            BuiltInRegistries.BLOCK.byNameCodec().<PointedDripstoneBlock>xmap(block -> (PointedDripstoneBlock) block, block -> block).fieldOf("block").forGetter(PotatoDripstoneConfiguration::block)
    ).apply(instance, PotatoDripstoneConfiguration::new));
}
