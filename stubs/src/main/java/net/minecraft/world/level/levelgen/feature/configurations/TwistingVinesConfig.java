// Stands in for Minecraft's TwistingVinesConfig: how wide, how high and how long vines spread.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TwistingVinesConfig(int spreadWidth, int spreadHeight, int maxHeight) implements FeatureConfiguration {
	public static final Codec<TwistingVinesConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.intRange(1, Integer.MAX_VALUE).fieldOf("spread_width").forGetter(TwistingVinesConfig::spreadWidth),
			Codec.intRange(1, Integer.MAX_VALUE).fieldOf("spread_height").forGetter(TwistingVinesConfig::spreadHeight),
			Codec.intRange(1, Integer.MAX_VALUE).fieldOf("max_height").forGetter(TwistingVinesConfig::maxHeight)
	).apply(instance, TwistingVinesConfig::new));
}
