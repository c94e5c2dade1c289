// Stands in for Minecraft's SpreadingSnowyDirtBlock: grass-like ground that spreads onto dirt by random ticks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SpreadingSnowyDirtBlock extends SnowyDirtBlock {
	protected SpreadingSnowyDirtBlock(Properties properties) {
		super(properties);
	}

	/** Grass lives while the block above does not cover its top face (light is not stood in). */
	private static boolean canBeGrass(BlockState state, LevelReader levelReader, BlockPos pos) {
		BlockPos above = pos.above();
		return !levelReader.getBlockState(above).isFaceSturdy(levelReader, above, Direction.DOWN);
	}

	/** Where grass may live, it may spread to (water above it is not stood in). */
	private static boolean canPropagate(BlockState state, LevelReader level, BlockPos pos) {
		return canBeGrass(state, level, pos);
	}

	/** Covered grass dies into dirt; in light (9 or more) it tries four nearby dirt blocks to spread onto. */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!canBeGrass(state, level, pos)) {
			level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
		} else if (level.getMaxLocalRawBrightness(pos.above()) >= 9) {
			BlockState blockState = defaultBlockState();
			for (int i = 0; i < 4; i++) {
				BlockPos blockPos = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
				if (level.getBlockState(blockPos).is(Blocks.DIRT) && canPropagate(blockState, level, blockPos)) {
					level.setBlockAndUpdate(blockPos, blockState.setValue(SNOWY, level.getBlockState(blockPos.above()).is(Blocks.SNOW)));
				}
			}
		}
	}
}
