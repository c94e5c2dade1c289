// Stands in for Minecraft's AcaciaFoliagePlacer: a wide layer of leaves at each attachment and a narrower one above.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class AcaciaFoliagePlacer extends FoliagePlacer {
	public AcaciaFoliagePlacer(IntProvider radius, IntProvider offset) {
		super(radius, offset);
	}

	@Override
	public void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> foliageSetter, RandomSource random, TreeConfiguration config, FoliageAttachment attachment) {
		int range = radius.sample(random) + attachment.radiusOffset();
		BlockPos center = attachment.pos().above(offset.sample(random));
		// This stub ignores attachment.doubleTrunk(), which Minecraft's foliage placers use to
		// widen rows for a two-by-two trunk.
		placeLeavesRow(level, foliageSetter, random, config, center, range);
		placeLeavesRow(level, foliageSetter, random, config, center.above(), Math.max(0, range - 1));
	}
}
