// Stands in for Minecraft's BlockColumnConfiguration: the layers of a column, its direction and where it may grow.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record BlockColumnConfiguration(List<Layer> layers, Direction direction, BlockPredicate allowedPlacement, boolean prioritizeTip) implements FeatureConfiguration {
	public static Layer layer(IntProvider height, BlockStateProvider state) {
		return new Layer(height, state);
	}

	public static BlockColumnConfiguration simple(IntProvider height, BlockStateProvider state) {
		return new BlockColumnConfiguration(List.of(layer(height, state)), Direction.UP, BlockPredicate.ONLY_IN_AIR_PREDICATE, false);
	}

	public record Layer(IntProvider height, BlockStateProvider state) {
	}
}
