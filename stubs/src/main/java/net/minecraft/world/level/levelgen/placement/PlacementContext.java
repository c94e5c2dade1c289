// Stands in for Minecraft's PlacementContext: the level and generator a placed feature is being placed in.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;

public class PlacementContext {
	private final WorldGenLevel level;
	private final ChunkGenerator generator;
	private final Optional<PlacedFeature> topFeature;

	public PlacementContext(WorldGenLevel level, ChunkGenerator generator, Optional<PlacedFeature> topFeature) {
		this.level = level;
		this.generator = generator;
		this.topFeature = topFeature;
	}

	public WorldGenLevel getLevel() {
		return level;
	}

	public ChunkGenerator generator() {
		return generator;
	}

	public Optional<PlacedFeature> topFeature() {
		return topFeature;
	}

	public int getMinBuildHeight() {
		return level.getMinBuildHeight();
	}

	public int getMaxBuildHeight() {
		return level.getMaxBuildHeight();
	}

	/** The height just above the column's highest non-air block, or the bottom when the column is empty. */
	public int getHeight(Heightmap.Types types, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
			if (!level.getBlockState(new BlockPos(x, y, z)).isAir()) {
				return y + 1;
			}
		}
		return getMinBuildHeight();
	}

	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}
}
