// Stands in for Minecraft's CountPlacement: repeats a position a number of times.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier {
	private final IntProvider count;

	private CountPlacement(IntProvider count) {
		this.count = count;
	}

	public static CountPlacement of(IntProvider count) {
		return new CountPlacement(count);
	}

	public static CountPlacement of(int count) {
		return of(ConstantInt.of(count));
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
		// A negative sample throws here, from Stream.limit, where Minecraft's range over the count
		// gives no positions.
		return Stream.generate(() -> pos).limit(count.sample(random));
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.COUNT;
	}
}
