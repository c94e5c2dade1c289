package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * The block of a column cluster, how far the cluster reaches from its middle and how tall its
 * middle column is.
 */
public record PotatoColumnFeatureConfiguration(BlockState state, IntProvider reach, IntProvider height) implements FeatureConfiguration {
    public static final Codec<PotatoColumnFeatureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockState.CODEC.fieldOf("state").forGetter(PotatoColumnFeatureConfiguration::state),
            IntProvider.CODEC.fieldOf("reach").forGetter(PotatoColumnFeatureConfiguration::reach),
            IntProvider.CODEC.fieldOf("height").forGetter(PotatoColumnFeatureConfiguration::height)
    ).apply(instance, PotatoColumnFeatureConfiguration::new));
}
