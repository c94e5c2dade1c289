/*
 * Tests the registry's large-dripstone feature, configured to build cones of potato bud blocks (a
 * pointed dripstone block) in a 7 by 7 potone cave. place runs it from (0, 65, 0) with seed 0, a
 * constant radius of 1 and a fixed height scale. buds collects the bud positions in the air layers
 * y 61 to 70 whose tip points a given way. The tests expect a floor cone and a ceiling cone, a gap
 * between long cones in a low cave, and no placement when a floor and a ceiling are not both in
 * range.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoDripstoneFeatureTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/** A cave of potone: floor at y 60, ceiling at y 71, ten blocks of air between. */
	private static ServerLevel cave(boolean withCeiling)
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		for (int x = -3; x <= 3; x++)
		{
			for (int z = -3; z <= 3; z++)
			{
				level.setBlock(new BlockPos(x, 60, z), BlockRegistry.POTONE.defaultBlockState(), Block.UPDATE_ALL);
				if (withCeiling)
				{
					level.setBlock(new BlockPos(x, 71, z), BlockRegistry.POTONE.defaultBlockState(), Block.UPDATE_ALL);
				}
			}
		}
		return level;
	}

	/** Radius 1 and height scale 2: cones 2 blocks long in the middle, 1 at the four sides. */
	private static boolean place(ServerLevel level, int searchRange)
	{
		return place(level, searchRange, 2.0F);
	}

	private static boolean place(ServerLevel level, int searchRange, float heightScale)
	{
		// Only the search range and the height scale vary between calls; the other ranges stay
		// fixed, so with seed 0 each test gets the same rolls.
		PotatoDripstoneConfiguration config = new PotatoDripstoneConfiguration(searchRange, ConstantInt.of(1), UniformFloat.of(heightScale, heightScale), 1.0F, UniformFloat.of(0.3F, 0.9F),
				UniformFloat.of(0.6F, 0.8F), UniformFloat.of(0.2F, 0.3F), 4, 0.6F, (PointedDripstoneBlock) BlockRegistry.POTATO_BUD);
		// The origin at y 65 lies in the air between the floor at 60 and the ceiling at 71.
		return FeatureRegistry.LARGE_DRIPSTONE.place(config, level, level.getChunkSource().getGenerator(), RandomSource.create(0L), new BlockPos(0, 65, 0));
	}

	private static List<BlockPos> buds(ServerLevel level, Direction tip)
	{
		List<BlockPos> found = new ArrayList<>();
		// The scan covers only the air layers between floor and ceiling, out to two blocks each
		// way, enough for radius-1 cones.
		for (int y = 61; y <= 70; y++)
		{
			for (int x = -2; x <= 2; x++)
			{
				for (int z = -2; z <= 2; z++)
				{
					BlockState state = level.getBlockState(new BlockPos(x, y, z));
					// The block and its tip direction must both match, so cones pointing up from
					// the floor and down from the ceiling are counted apart.
					if (state.is(BlockRegistry.POTATO_BUD) && state.getValue(PointedDripstoneBlock.TIP_DIRECTION) == tip)
					{
						found.add(new BlockPos(x, y, z));
					}
				}
			}
		}
		return found;
	}

	@Test
	void stalactiteAndStalagmiteConesOfTheConfiguredBlock()
	{
		ServerLevel level = cave(true);
		assertTrue(place(level, 30));
		// Each cone is the centre column two long plus one block at each of the four sides: the
		// floor cone starts at y 61, just above the floor, and the ceiling cone at y 70, just
		// below the ceiling.
		assertEquals(Set.of(new BlockPos(0, 61, 0), new BlockPos(0, 62, 0), new BlockPos(1, 61, 0), new BlockPos(-1, 61, 0), new BlockPos(0, 61, 1), new BlockPos(0, 61, -1)),
				Set.copyOf(buds(level, Direction.UP)));
		assertEquals(Set.of(new BlockPos(0, 70, 0), new BlockPos(0, 69, 0), new BlockPos(1, 70, 0), new BlockPos(-1, 70, 0), new BlockPos(0, 70, 1), new BlockPos(0, 70, -1)),
				Set.copyOf(buds(level, Direction.DOWN)));
	}

	@Test
	void longConesLeaveAGapInACaveOfEvenHeight()
	{
		// Six blocks of air (y 61 to 66) and cones 4 long: each stops short of half the cave.
		ServerLevel level = cave(false);
		for (int x = -3; x <= 3; x++)
		{
			for (int z = -3; z <= 3; z++)
			{
				level.setBlock(new BlockPos(x, 67, z), BlockRegistry.POTONE.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		assertTrue(place(level, 30, 4.0F));
		// Only the centre column is counted: 2 up plus 2 down fill four of the six air blocks,
		// leaving a two-block gap between the tips.
		assertEquals(2, buds(level, Direction.UP).stream().filter(pos -> pos.getX() == 0 && pos.getZ() == 0).count());
		assertEquals(2, buds(level, Direction.DOWN).stream().filter(pos -> pos.getX() == 0 && pos.getZ() == 0).count());
	}

	@Test
	void nothingGrowsWithoutACeilingOrFloorInRange()
	{
		ServerLevel open = cave(false);
		// With no ceiling the feature must report failure and place nothing on the floor.
		assertFalse(place(open, 30));
		assertTrue(buds(open, Direction.UP).isEmpty());

		ServerLevel deep = cave(true);
		// The ceiling at y 71 is 6 above the origin, and a search range of 5 must not find it, so
		// neither cone grows.
		assertFalse(place(deep, 5));
		assertTrue(buds(deep, Direction.UP).isEmpty() && buds(deep, Direction.DOWN).isEmpty());
	}
}
