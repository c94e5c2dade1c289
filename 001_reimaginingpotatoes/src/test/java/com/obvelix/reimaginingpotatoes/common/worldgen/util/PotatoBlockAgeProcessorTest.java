/*
 * Tests the structure processor that turns baked potato bricks into expired ones. A 20 by 20 brick
 * wall plus one potone block is captured into a template, then placed again at TARGET with the
 * processor at a given spoil chance. count scans the 21 by 20 placed area for one block type.
 * Chance 1 must spoil all 400 bricks and chance 0 none. Chance 0.7 with position-seeded rolls must
 * land near 280, and the potone block must stay in every case.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoBlockAgeProcessorTest
{
	/**
	 * The source wall spans x 0 to 20, so placing the copy at x 100 keeps it from overlapping the
	 * source, and count sees only placed blocks.
	 */
	private static final BlockPos TARGET = new BlockPos(100, 64, 0);

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/**
	 * A template of a wall of 20 by 20 baked potato bricks with one potone block beside them, placed at TARGET with the
	 * processor; without a random of its own, each block rolls with the random of its position, as in a structure.
	 */
	private static ServerLevel placeWithSpoilChance(float chance, RandomSource random)
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		for (int x = 0; x < 20; x++)
		{
			for (int y = 0; y < 20; y++)
			{
				level.setBlock(new BlockPos(x, 64 + y, 0), BlockRegistry.BAKED_POTATO_BRICKS.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		level.setBlock(new BlockPos(20, 64, 0), BlockRegistry.POTONE.defaultBlockState(), Block.UPDATE_ALL);
		StructureTemplate template = new StructureTemplate();
		// A width of 21 takes in the potone column at x 20 beside the twenty brick columns; false
		// keeps entities out of the template.
		template.fillFromWorld(level, new BlockPos(0, 64, 0), new Vec3i(21, 20, 1), false, null);
		StructurePlaceSettings settings = new StructurePlaceSettings().addProcessor(new PotatoBlockAgeProcessor(chance)).setRandom(random);
		// The settings random decides the rolls; passing null leaves each block to roll by its
		// position, which the 0.7 case relies on.
		template.placeInWorld(level, TARGET, TARGET, settings, RandomSource.create(1L), Block.UPDATE_CLIENTS);
		return level;
	}

	private static int count(ServerLevel level, Block block)
	{
		int count = 0;
		for (int x = 0; x <= 20; x++)
		{
			for (int y = 0; y < 20; y++)
			{
				count += level.getBlockState(TARGET.offset(x, y, 0)).is(block) ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	void bricksSpoilWithTheConfiguredChanceAndOtherBlocksStay()
	{
		// With chance 1 the seed cannot matter, since every roll spoils.
		ServerLevel all = placeWithSpoilChance(1.0F, RandomSource.create(1L));
		assertEquals(400, count(all, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS));
		assertTrue(all.getBlockState(TARGET.offset(20, 0, 0)).is(BlockRegistry.POTONE));

		ServerLevel none = placeWithSpoilChance(0.0F, RandomSource.create(1L));
		assertEquals(400, count(none, BlockRegistry.BAKED_POTATO_BRICKS));

		// The 70 percent list of the structures spoils about 280 of the 400.
		ServerLevel some = placeWithSpoilChance(0.7F, null);
		int spoiled = count(some, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS);
		// The window of 250 to 310 leaves room around the expected 280 (0.7 of 400) for the spread
		// of 400 independent rolls.
		assertTrue(spoiled > 250 && spoiled < 310, "spoiled " + spoiled);
		// Each brick must end either spoiled or unspoiled, so the two counts must add back to 400
		// whatever the rolls were.
		assertEquals(400, spoiled + count(some, BlockRegistry.BAKED_POTATO_BRICKS));
		assertTrue(some.getBlockState(TARGET.offset(20, 0, 0)).is(BlockRegistry.POTONE));
	}
}
