// Stands in for Minecraft's BiasedToBottomInt: an int from min to max, low values more likely.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/**
 * Draws a random bound first, then an offset below it, so low values win.
 */
public class BiasedToBottomInt extends IntProvider {
	private final int minInclusive;
	private final int maxInclusive;

	private BiasedToBottomInt(int minInclusive, int maxInclusive) {
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
	}

	public static BiasedToBottomInt of(int minInclusive, int maxInclusive) {
		return new BiasedToBottomInt(minInclusive, maxInclusive);
	}

	@Override
	public int sample(RandomSource random) {
		return minInclusive + random.nextInt(random.nextInt(maxInclusive - minInclusive + 1) + 1);
	}

	@Override
	public int getMinValue() {
		return minInclusive;
	}

	@Override
	public int getMaxValue() {
		return maxInclusive;
	}
}
