/*
 * Checks where potato sprouts can stay and that bone meal turns them into a potato tree.
 * survivesOn puts one ground block under a fixed position in a new level and asks the sprouts'
 * default state whether it can survive there. The growth test builds the mod's configured and
 * placed features with a RegistrySetBuilder and registers the tree in the server's data pack
 * registry. It then applies bone meal in a seeded loop until the sprouts are replaced.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoConfiguredFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoSproutsBlockTest
{
	/**
	 * At y 64, POS.below() is y 63, where the ground block goes.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	private static boolean survivesOn(Block ground)
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		// Only the block below POS is set, and each call uses a new level, so ground from an
		// earlier call never lingers.
		level.setBlock(POS.below(), ground.defaultBlockState(), Block.UPDATE_ALL);
		return BlockRegistry.POTATO_SPROUTS.defaultBlockState().canSurvive(level, POS);
	}

	@Test
	void sproutsSurviveOnlyOnPeelgrass()
	{
		assertTrue(survivesOn(BlockRegistry.PEELGRASS_BLOCK));
		assertTrue(survivesOn(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK));
		assertFalse(survivesOn(BlockRegistry.TERREDEPOMME));
		assertFalse(survivesOn(BlockRegistry.POISON_FARMLAND));
		assertFalse(survivesOn(Blocks.FARMLAND));
		assertFalse(survivesOn(Blocks.AIR));
	}

	@Test
	void boneMealGrowsSproutsIntoAPotatoTree()
	{
		// The server has the mod's configured features, as its data pack (made by datagen) gives them.
		MinecraftServer server = new MinecraftServer();
		// Both bootstraps go into one builder; the tree is then looked up by its key, unwrapped to
		// its value and registered under the same key on the server the level is built with.
		ConfiguredFeature<?, ?> tree = new RegistrySetBuilder().add(Registries.CONFIGURED_FEATURE, PotatoConfiguredFeatures::bootstrap)
				.add(Registries.PLACED_FEATURE, PotatoPlacedFeatures::bootstrap).build(server.registryAccess()).lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(PotatoConfiguredFeatures.POTATO_TREE).value();
		Registry.register(server.dataPackRegistry(Registries.CONFIGURED_FEATURE), PotatoConfiguredFeatures.POTATO_TREE, tree);
		ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
		level.setBlock(POS.below(), BlockRegistry.PEELGRASS_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
		BlockState sprouts = BlockRegistry.POTATO_SPROUTS.defaultBlockState();
		level.setBlock(POS, sprouts, Block.UPDATE_ALL);

		// Bone meal as the game applies it: always a valid target, growing on a quarter of the tries.
		PotatoSproutsBlock block = (PotatoSproutsBlock) BlockRegistry.POTATO_SPROUTS;
		// Seed 1 makes the series of success rolls repeatable, so the number of tries is the same
		// on every run.
		RandomSource random = RandomSource.create(1L);
		int tries = 0;
		// The loop ends once POS no longer holds the sprouts state, or after 100 tries. tries++
		// still counts when the check fails, so a run that never grows ends with tries at 101,
		// while growth on try k leaves tries at k.
		while (level.getBlockState(POS) == sprouts && tries++ < 100)
		{
			assertTrue(block.isValidBonemealTarget(level, POS, sprouts));
			if (block.isBonemealSuccess(level, random, POS, sprouts))
			{
				block.performBonemeal(level, random, POS, sprouts);
			}
		}
		assertTrue(tries < 100, "no tree after " + tries + " tries");
		// The grown tree's stem fills both the sprouts' own spot and the one above.
		assertEquals(BlockRegistry.POTATO_STEM, level.getBlockState(POS).getBlock());
		assertEquals(BlockRegistry.POTATO_STEM, level.getBlockState(POS.above()).getBlock());
	}
}
