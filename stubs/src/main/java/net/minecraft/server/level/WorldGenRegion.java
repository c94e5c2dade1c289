// Stands in for Minecraft's WorldGenRegion: the part of a server level that chunk generation writes into.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public class WorldGenRegion implements WorldGenLevel {
	private final ServerLevel level;

	public WorldGenRegion(ServerLevel level) {
		this.level = level;
	}

	/** The level being generated. */
	public ServerLevel getLevel() {
		return level;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Writes reach anywhere in the level here; Minecraft's region refuses writes outside the
		// chunks it generates.
		return level.setBlock(pos, state, flags);
	}

	@Override
	public RandomSource getRandom() {
		return level.getRandom();
	}

	@Override
	public int getSeaLevel() {
		return level.getSeaLevel();
	}

	@Override
	public int getMaxLocalRawBrightness(BlockPos pos) {
		return level.getMaxLocalRawBrightness(pos);
	}

	@Override
	public DimensionType dimensionType() {
		return level.dimensionType();
	}
}
