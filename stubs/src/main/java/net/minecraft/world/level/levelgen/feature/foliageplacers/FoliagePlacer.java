// Stands in for Minecraft's FoliagePlacer: places a tree's leaves around the spots its trunk placer hands over.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
	protected final IntProvider radius;
	protected final IntProvider offset;

	public FoliagePlacer(IntProvider radius, IntProvider offset) {
		this.radius = radius;
		this.offset = offset;
	}

	public abstract void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> foliageSetter, RandomSource random, TreeConfiguration config, FoliageAttachment attachment);

	/** A square layer of leaves of the given radius, without its corners, on free spots only. */
	protected void placeLeavesRow(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> foliageSetter, RandomSource random, TreeConfiguration config, BlockPos center, int range) {
		for (int dx = -range; dx <= range; dx++) {
			for (int dz = -range; dz <= range; dz++) {
				BlockPos pos = center.offset(dx, 0, dz);
				// Unlike Minecraft, where each placer decides which spots of a row to skip and
				// leaves may also replace replaceable blocks, this stub always skips only the four
				// corners and fills only air.
				if ((range == 0 || Math.abs(dx) != range || Math.abs(dz) != range) && level.isStateAtPosition(pos, BlockState::isAir)) {
					foliageSetter.accept(pos, config.foliageProvider.getState(random, pos));
				}
			}
		}
	}

	public static final class FoliageAttachment {
		private final BlockPos pos;
		private final int radiusOffset;
		private final boolean doubleTrunk;

		public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
			this.pos = pos;
			this.radiusOffset = radiusOffset;
			this.doubleTrunk = doubleTrunk;
		}

		public BlockPos pos() {
			return pos;
		}

		public int radiusOffset() {
			return radiusOffset;
		}

		public boolean doubleTrunk() {
			return doubleTrunk;
		}
	}
}
