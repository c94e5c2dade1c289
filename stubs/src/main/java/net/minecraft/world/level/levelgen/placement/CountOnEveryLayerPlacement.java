// Stands in for Minecraft's CountOnEveryLayerPlacement: a number of spots on each floor of a chunk column, top floor first.
package net.minecraft.world.level.levelgen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public class CountOnEveryLayerPlacement extends PlacementModifier {
	private final IntProvider count;

	private CountOnEveryLayerPlacement(IntProvider count) {
		this.count = count;
	}

	public static CountOnEveryLayerPlacement of(int count) {
		return new CountOnEveryLayerPlacement(ConstantInt.of(count));
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
		List<BlockPos> positions = new ArrayList<>();
		int n = count.sample(random);
		// Each of the n columns gives all its floors; Minecraft draws new columns for each floor
		// and treats water and lava as empty.
		for (int i = 0; i < n; i++) {
			int x = pos.getX() + random.nextInt(16);
			int z = pos.getZ() + random.nextInt(16);
			for (int y = context.getMaxBuildHeight() - 1; y > context.getMinBuildHeight(); y--) {
				BlockPos spot = new BlockPos(x, y, z);
				if (context.getBlockState(spot).isAir() && !context.getBlockState(spot.below()).isAir()) {
					positions.add(spot);
				}
			}
		}
		return positions.stream();
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.COUNT_ON_EVERY_LAYER;
	}
}
