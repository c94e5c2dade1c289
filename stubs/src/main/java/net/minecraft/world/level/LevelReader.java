// Stands in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;

public interface LevelReader extends BlockGetter {
	int getSeaLevel();

	/** The light level at the position, from 0 (dark) to 15. */
	int getMaxLocalRawBrightness(BlockPos pos);

	DimensionType dimensionType();

	default int getMinBuildHeight() {
		return dimensionType().minY();
	}

	default int getHeight() {
		return dimensionType().height();
	}

	/** One above the highest block. */
	default int getMaxBuildHeight() {
		return getMinBuildHeight() + getHeight();
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}
}
