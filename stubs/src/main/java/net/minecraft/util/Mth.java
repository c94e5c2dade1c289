// Stands in for Minecraft's Mth: number helpers.
package net.minecraft.util;

public class Mth {
	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	public static double clamp(double value, double min, double max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float clamp(float value, float min, float max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float sin(float angle) {
		return (float) Math.sin(angle);
	}

	public static float cos(float angle) {
		return (float) Math.cos(angle);
	}

	/** The value at delta (0 to 1) of the way from start to end. */
	public static float lerp(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	/** How far value lies from start toward end: 0 at start, 1 at end. */
	public static float inverseLerp(float value, float start, float end) {
		return (value - start) / (end - start);
	}

	/** A random number from min (included) to max (excluded). */
	public static float randomBetween(RandomSource random, float min, float max) {
		return random.nextFloat() * (max - min) + min;
	}

	/** A random number from min to max, both included; min when max is not above it. */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}
}
