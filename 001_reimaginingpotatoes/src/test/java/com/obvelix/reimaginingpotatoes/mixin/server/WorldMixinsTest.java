/*
 * Checks world changes: which soils keep crops alive and how fast crops grow on them, peelgrass
 * dying into terredepomme and spreading in the potato dimension, the upward potato trunk placer
 * leaving the ground under a tree there, giant goals and burning punches, a config flag that
 * forces the bonus chest, and a structure pool rebuilt in place through
 * StructureTemplatePoolAccessor. Each test instance has its own server with an overworld and a
 * potato level, and most cases run the same setup in both levels and compare the results. The
 * Crops subclass only gives access to the protected static growth-speed calculation.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Pair;
import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;
import com.obvelix.reimaginingpotatoes.common.entity.ai.PotatoZombieAttackGoal;
import com.obvelix.reimaginingpotatoes.common.util.StructureTemplatePoolAccessor;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.UpwardsPotatoTrunkPlacer;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.AcaciaFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.pools.EmptyPoolElement;
import net.minecraft.world.level.levelgen.structure.pools.FeaturePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import org.apache.commons.lang3.tuple.Triple;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldMixinsTest {
	/**
	 * Per instance, so blocks placed around the origin in one test are gone in the next.
	 */
	private final MinecraftServer server = new MinecraftServer();
	private final ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD);
	private final ServerLevel potato = new ServerLevel(server, DimensionRegistry.POTATO_LEVEL_KEY);

	/** The mod; the server binds its soils tag from the mod's data. */
	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
	}

	/** A crop's growth speed, as its random tick reads it. */
	private static class Crops extends CropBlock {
		Crops() {
			// Never placed in a level; the constructor only has to satisfy CropBlock.
			super(BlockBehaviour.Properties.of());
		}

		static float speed(BlockState crop, BlockGetter level, BlockPos pos) {
			// getGrowthSpeed is protected static in CropBlock, so a subclass is needed to call it.
			return getGrowthSpeed(crop, level, pos);
		}
	}

	/** A crop at the origin on a 3x3 of the soil. */
	private float growthSpeed(BlockState soil) {
		// Fills all nine blocks under and around the crop so that every neighbour sees the same
		// soil.
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				overworld.setBlockAndUpdate(new BlockPos(x, -1, z), soil);
			}
		}
		overworld.setBlockAndUpdate(BlockPos.ZERO, Blocks.POTATOES.defaultBlockState());
		return Crops.speed(Blocks.POTATOES.defaultBlockState(), overworld, BlockPos.ZERO);
	}

	@Test
	void cropsGrowOnTheModsSoils() {
		BlockPos crop = new BlockPos(0, 0, 0);
		// Every listed soil keeps potatoes alive, but wheat survives only on the two farmlands.
		for (Block soil : List.of(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, BlockRegistry.POISON_FARMLAND, Blocks.FARMLAND)) {
			overworld.setBlockAndUpdate(crop.below(), soil.defaultBlockState());
			assertTrue(Blocks.POTATOES.defaultBlockState().canSurvive(overworld, crop), soil.toString());
			assertEquals(soil == BlockRegistry.POISON_FARMLAND || soil == Blocks.FARMLAND, Blocks.WHEAT.defaultBlockState().canSurvive(overworld, crop), soil.toString());
		}
		overworld.setBlockAndUpdate(crop.below(), Blocks.DIRT.defaultBlockState());
		// Plain dirt does not keep potatoes alive.
		assertFalse(Blocks.POTATOES.defaultBlockState().canSurvive(overworld, crop));

		// The game starts at 1, adds 3 for moist farmland under the crop and 0.75 for each of the
		// eight moist neighbours: 1 + 3 + 6 = 10. Dry farmland gives 1 + 1 + 8 × 0.25 = 4.
		assertEquals(10.0F, growthSpeed(BlockRegistry.POISON_FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, 7)));
		assertEquals(4.0F, growthSpeed(BlockRegistry.POISON_FARMLAND.defaultBlockState()));
		// Corrupted peelgrass scores the same 10 as moist farmland.
		assertEquals(10.0F, growthSpeed(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.defaultBlockState()));
		assertEquals(10.0F, growthSpeed(Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, 7)));
		// Mixed soils are left to the game, which only counts its own farmland.
		overworld.setBlockAndUpdate(crop.below(), BlockRegistry.POISON_FARMLAND.defaultBlockState());
		assertEquals(7.0F, Crops.speed(Blocks.POTATOES.defaultBlockState(), overworld, crop));
		// A row of the same crop on both axes halves the speed.
		growthSpeed(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.defaultBlockState());
		// With the same crop on a north-south and an east-west neighbour the speed is halved: 10 /
		// 2 = 5.
		overworld.setBlockAndUpdate(crop.north(), Blocks.POTATOES.defaultBlockState());
		overworld.setBlockAndUpdate(crop.east(), Blocks.POTATOES.defaultBlockState());
		assertEquals(5.0F, Crops.speed(Blocks.POTATOES.defaultBlockState(), overworld, crop));
	}

	@Test
	void grassDiesIntoTerredepommeAndSpreadsInThePotatoDimension() {
		BlockPos grass = new BlockPos(0, 64, 0);
		for (ServerLevel level : List.of(potato, overworld)) {
			level.setBlockAndUpdate(grass, BlockRegistry.PEELGRASS_BLOCK.defaultBlockState());
			level.setBlockAndUpdate(grass.above(), Blocks.DIRT.defaultBlockState());
			// With a block on top, one tick from seed 1 turns the peelgrass into terredepomme in
			// the potato dimension and into dirt in the overworld; the block is removed again
			// afterwards.
			level.getBlockState(grass).randomTick(level, grass, RandomSource.create(1L));
			level.setBlockAndUpdate(grass.above(), Blocks.AIR.defaultBlockState());
		}
		assertSame(BlockRegistry.TERREDEPOMME, potato.getBlockState(grass).getBlock());
		assertSame(Blocks.DIRT, overworld.getBlockState(grass).getBlock());

		BlockPos spreading = new BlockPos(10, 64, 0);
		for (ServerLevel level : List.of(potato, overworld)) {
			level.setBlockAndUpdate(spreading, BlockRegistry.PEELGRASS_BLOCK.defaultBlockState());
			// Full light above the grass, so that it spreads instead of dying.
			level.setBrightness(spreading.above(), 15);
			for (int x = -1; x <= 1; x++) {
				for (int z = -1; z <= 1; z++) {
					// A ring of terredepomme one level up around an open centre, so the spread
					// targets sit beside the air above the grass.
					level.setBlockAndUpdate(spreading.offset(x, 1, z), x == 0 && z == 0 ? Blocks.AIR.defaultBlockState() : BlockRegistry.TERREDEPOMME.defaultBlockState());
				}
			}
			RandomSource random = RandomSource.create(2L);
			// Fifty ticks from a fixed seed keep the outcome repeatable.
			for (int i = 0; i < 50; i++) {
				level.getBlockState(spreading).randomTick(level, spreading, random);
			}
		}
		assertTrue(potato.getBlockState(spreading.offset(1, 1, 0)).is(BlockRegistry.PEELGRASS_BLOCK));
		assertTrue(overworld.getBlockState(spreading.offset(1, 1, 0)).is(BlockRegistry.TERREDEPOMME));
	}

	@Test
	void treesInThePotatoDimensionLeaveTheGroundUnderThem() {
		UpwardsPotatoTrunkPlacer placer = new UpwardsPotatoTrunkPlacer(3, 0, 0, ConstantInt.of(1), 0.0F, ConstantInt.of(0), HolderSet.direct(List.of()), true);
		TreeConfiguration config = new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(Blocks.GOLD_BLOCK), placer, BlockStateProvider.simple(Blocks.GOLD_BLOCK), new AcaciaFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0)), Optional.empty(), new TwoLayersFeatureSize(1, 0, 1)).build();
		for (ServerLevel level : List.of(potato, overworld)) {
			Map<BlockPos, BlockState> placed = new HashMap<>();
			// placed::put records every block the placer sets, so the map shows whether the block
			// under the origin was written.
			placer.placeTrunk(new WorldGenRegion(level), placed::put, RandomSource.create(0L), 3, BlockPos.ZERO, config);
			// Only the overworld gets a block under the trunk; in the potato dimension the ground
			// below is left as it is.
			assertEquals(level == overworld, placed.containsKey(BlockPos.ZERO.below()));
			assertTrue(placed.get(BlockPos.ZERO).is(Blocks.GOLD_BLOCK));
		}
	}

	@Test
	void giantsGetGoalsAndPunchFireWhenBurning() {
		// Difficulty 4 sets the burn length checked at the end.
		overworld.setDifficulty(new DifficultyInstance(4.0F));
		Giant giant = new Giant(EntityType.GIANT, overworld);
		// Copied into a list so the goals can be read by index; the attack goal is expected first.
		List<WrappedGoal> goals = List.copyOf(giant.getGoalSelector().getAvailableGoals());
		assertEquals(4, goals.size());
		assertTrue(goals.get(0).getGoal() instanceof PotatoZombieAttackGoal && goals.get(0).getPriority() == 2);
		assertEquals(5, giant.getTargetSelector().getAvailableGoals().size());

		ServerPlayer target = new ServerPlayer(overworld);
		// The giant is not burning, so this hit sets nothing on fire.
		giant.doHurtTarget(target);
		assertFalse(target.isOnFire());
		giant.setRemainingFireTicks(100);
		// a hit that does not land (the first one killed the target) sets nothing on fire
		giant.doHurtTarget(target);
		assertFalse(target.isOnFire());
		// difficulty 4: eight seconds
		ServerPlayer next = new ServerPlayer(overworld);
		giant.doHurtTarget(next);
		// 160 ticks is eight seconds at 20 ticks per second.
		assertEquals(160, next.getRemainingFireTicks());
	}

	@Test
	void theConfigCanForceTheBonusChest() {
		// The shared config is saved and restored in finally, so later tests see its original
		// value even if an assertion fails.
		boolean configured = ReimaginingPotatoes.CONFIG.forceBonusChest;
		try {
			ReimaginingPotatoes.CONFIG.forceBonusChest = false;
			// With the flag off, the third constructor argument decides; with it on, the chest is
			// generated even when that argument is false.
			assertFalse(new WorldOptions(0L, true, false).generateBonusChest());
			assertTrue(new WorldOptions(0L, true, true).generateBonusChest());
			ReimaginingPotatoes.CONFIG.forceBonusChest = true;
			assertTrue(new WorldOptions(0L, true, false).generateBonusChest());
		} finally {
			ReimaginingPotatoes.CONFIG.forceBonusChest = configured;
		}
	}

	@Test
	void aStructurePoolIsRewrittenInPlace() {
		// An empty rigid pool, used only as the new fallback.
		Holder<StructureTemplatePool> fallback = Holder.direct(new StructureTemplatePool(null, List.of(), StructureTemplatePool.Projection.RIGID));
		// Starts with one empty element of weight 1; a size of 3 afterwards shows the old contents
		// were replaced, not appended to (that would give 4).
		StructureTemplatePool pool = new StructureTemplatePool(null, List.of(Pair.of(StructurePoolElement.empty(), 1)), StructureTemplatePool.Projection.RIGID);
		List<Triple<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer, StructureTemplatePool.Projection>> elements = List.of(
				Triple.of(StructurePoolElement.feature(null), 3, StructureTemplatePool.Projection.TERRAIN_MATCHING),
				Triple.of(StructurePoolElement.empty(), 0, StructureTemplatePool.Projection.RIGID));
		// The call returns the same pool object, now carrying the new fallback.
		assertSame(pool, ((StructureTemplatePoolAccessor) pool).createWithTripleList(elements, fallback));
		assertSame(fallback, pool.getFallback());
		// Weights expand into the template list: 3 copies of the feature and none of the empty
		// element, so 3 + 0 = 3.
		assertEquals(3, pool.size());
		// Every random draw is the feature, the only element with weight.
		StructurePoolElement feature = pool.getRandomTemplate(RandomSource.create(0L));
		assertTrue(feature instanceof FeaturePoolElement && feature.getProjection() == StructureTemplatePool.Projection.TERRAIN_MATCHING);
		// The raw templates keep both pairs, including the zero-weight empty element.
		assertEquals(List.of(Pair.of(feature, 3), Pair.of(EmptyPoolElement.INSTANCE, 0)), pool.getRawTemplates());
	}
}
