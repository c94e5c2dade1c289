/*
 * Tests the registry's basalt-columns feature with a configuration that builds ancient debris
 * columns. place runs it from (0, 64, 0) with seed 0 on a 7 by 7 potone floor at y 63, and height
 * counts debris upward from y 64 in one column. The tests expect a tallest column of 3 at the
 * centre that shortens with distance. A block overhead caps a column, and a hole in the floor
 * leaves none. place must return false when the origin is not air on ground.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoColumnsFeatureTest
{
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/** A level with a floor of potone at y 63 from -3 to 3 each way. */
	private static ServerLevel floor()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		for (int x = -3; x <= 3; x++)
		{
			for (int z = -3; z <= 3; z++)
			{
				level.setBlock(new BlockPos(x, 63, z), BlockRegistry.POTONE.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		return level;
	}

	private static boolean place(ServerLevel level, BlockPos origin)
	{
		// With both providers constant and the seed fixed, the result is exact: 3 at the centre, 2
		// one step away, none two steps away.
		PotatoColumnFeatureConfiguration config = new PotatoColumnFeatureConfiguration(Blocks.ANCIENT_DEBRIS.defaultBlockState(), ConstantInt.of(1), ConstantInt.of(3));
		return FeatureRegistry.BASALT_COLUMNS.place(config, level, level.getChunkSource().getGenerator(), RandomSource.create(0L), origin);
	}

	private static int height(ServerLevel level, int x, int z)
	{
		int height = 0;
		// Counting stops at the first block that is not debris, so a cap or gap ends the measured
		// column.
		while (level.getBlockState(new BlockPos(x, 64 + height, z)).is(Blocks.ANCIENT_DEBRIS))
		{
			height++;
		}
		return height;
	}

	@Test
	void columnsOfTheConfiguredBlockShortenOutToTheirReach()
	{
		ServerLevel level = floor();
		assertTrue(place(level, ORIGIN));
		assertEquals(3, height(level, 0, 0));
		assertEquals(2, height(level, 1, 0));
		assertEquals(2, height(level, -1, 1));
		// Two steps out, at (2, 0), nothing grows, which marks the reach of the configured
		// constants.
		assertEquals(0, height(level, 2, 0));
		assertTrue(level.getBlockState(new BlockPos(0, 67, 0)).isAir());
	}

	@Test
	void columnsGrowOnlyFromAirOnTheGroundAndStopAtBlocks()
	{
		ServerLevel level = floor();
		BlockState roof = BlockRegistry.POTONE.defaultBlockState();
		// A roof at y 66 leaves the centre only y 64 and 65 to fill, so it grows 2 instead of 3.
		level.setBlock(new BlockPos(0, 66, 0), roof, Block.UPDATE_ALL);
		// Removing the floor under (1, 0) leaves that column nothing to stand on, so it must stay
		// empty.
		level.setBlock(new BlockPos(1, 63, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		assertTrue(place(level, ORIGIN));
		assertEquals(2, height(level, 0, 0));
		assertEquals(0, height(level, 1, 0));
		assertEquals(2, height(level, 0, 1));

		// Ten blocks up there is air below the origin, not ground, so nothing may be placed.
		assertFalse(place(level, ORIGIN.above(10)));
		// The first placement already put debris at (0, 64, 1), so the origin is no longer air and
		// the feature must refuse.
		assertFalse(place(level, new BlockPos(0, 64, 1)));
	}
}
