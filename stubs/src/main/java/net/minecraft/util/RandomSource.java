// Stands in for Minecraft's RandomSource: a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return create(System.nanoTime());
	}

	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			@Override
			public int nextInt() {
				return random.nextInt();
			}

			@Override
			public int nextInt(int bound) {
				return random.nextInt(bound);
			}

			@Override
			public float nextFloat() {
				return random.nextFloat();
			}

			@Override
			public double nextDouble() {
				return random.nextDouble();
			}

			@Override
			public boolean nextBoolean() {
				return random.nextBoolean();
			}
		};
	}

	int nextInt();

	int nextInt(int bound);

	/** A number from origin (included) to bound (excluded). */
	default int nextInt(int origin, int bound) {
		return origin + nextInt(bound - origin);
	}

	float nextFloat();

	double nextDouble();

	boolean nextBoolean();

	/** A value around mode, up to deviation away, more often near mode. */
	default double triangle(double mode, double deviation) {
		return mode + deviation * (nextDouble() - nextDouble());
	}
}
