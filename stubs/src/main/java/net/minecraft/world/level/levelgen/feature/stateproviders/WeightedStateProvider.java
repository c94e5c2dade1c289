// Stands in for Minecraft's WeightedStateProvider: a block state drawn by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
	private final SimpleWeightedRandomList<BlockState> weightedList;

	public WeightedStateProvider(SimpleWeightedRandomList<BlockState> weightedList) {
		this.weightedList = weightedList;
	}

	public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) {
		this(builder.build());
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		return weightedList.getRandomValue(random).orElseThrow(IllegalStateException::new);
	}
}
