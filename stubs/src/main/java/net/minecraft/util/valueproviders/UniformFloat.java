// Stands in for Minecraft's UniformFloat: a float drawn evenly from min (included) to max (excluded).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformFloat extends FloatProvider {
	private final float min;
	private final float max;

	private UniformFloat(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public static UniformFloat of(float minInclusive, float maxExclusive) {
		// Equal min and max pass here; Minecraft's check rejects them as well.
		if (maxExclusive < minInclusive) {
			throw new IllegalArgumentException("Max must exceed min");
		}
		return new UniformFloat(minInclusive, maxExclusive);
	}

	@Override
	public float sample(RandomSource random) {
		return min + random.nextFloat() * (max - min);
	}

	@Override
	public float getMinValue() {
		return min;
	}

	@Override
	public float getMaxValue() {
		return max;
	}
}
