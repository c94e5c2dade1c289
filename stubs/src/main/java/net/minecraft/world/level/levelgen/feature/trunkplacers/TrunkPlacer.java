// Stands in for Minecraft's TrunkPlacer: places a tree's trunk and says where its foliage goes.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
	protected final int baseHeight;
	protected final int heightRandA;
	protected final int heightRandB;

	public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		this.baseHeight = baseHeight;
		this.heightRandA = heightRandA;
		this.heightRandB = heightRandB;
	}

	protected abstract TrunkPlacerType<?> type();

	public abstract List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config);

	public int getTreeHeight(RandomSource random) {
		return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
	}

	/** Puts the configured dirt under the trunk unless dirt is there already. */
	protected static void setDirtAt(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
		// Replaces all but plain dirt and ignores forceDirt; Minecraft keeps most dirt-like blocks
		// and honors forceDirt.
		if (!level.isStateAtPosition(pos, state -> state.is(Blocks.DIRT))) {
			blockSetter.accept(pos, config.dirtProvider.getState(random, pos));
		}
	}

	protected boolean placeLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
		if (validTreePos(level, pos)) {
			blockSetter.accept(pos, config.trunkProvider.getState(random, pos));
			return true;
		}
		return false;
	}

	protected boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
		// Only air is free here; Minecraft also accepts blocks tagged replaceable by trees, such
		// as leaves.
		return level.isStateAtPosition(pos, BlockState::isAir);
	}
}
