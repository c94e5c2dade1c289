// Stands in for Minecraft's WeightedListInt: an int from a provider drawn by weight.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;

public class WeightedListInt extends IntProvider {
	private final SimpleWeightedRandomList<IntProvider> distribution;

	public WeightedListInt(SimpleWeightedRandomList<IntProvider> distribution) {
		this.distribution = distribution;
	}

	@Override
	public int sample(RandomSource random) {
		return distribution.getRandomValue(random).orElseThrow(IllegalStateException::new).sample(random);
	}

	@Override
	public int getMinValue() {
		// Both bounds are recomputed on each call; Minecraft computes them once, in the
		// constructor.
		return distribution.unwrap().stream().mapToInt(entry -> entry.data().getMinValue()).min().orElse(0);
	}

	@Override
	public int getMaxValue() {
		return distribution.unwrap().stream().mapToInt(entry -> entry.data().getMaxValue()).max().orElse(0);
	}
}
