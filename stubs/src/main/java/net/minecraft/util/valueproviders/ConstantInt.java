// Stands in for Minecraft's ConstantInt: always the same int.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class ConstantInt extends IntProvider {
	private final int value;

	private ConstantInt(int value) {
		this.value = value;
	}

	/**
	 * This always makes a new object; Minecraft returns its shared ZERO constant for 0.
	 */
	public static ConstantInt of(int value) {
		return new ConstantInt(value);
	}

	public int getValue() {
		return value;
	}

	@Override
	public int sample(RandomSource random) {
		return value;
	}

	@Override
	public int getMinValue() {
		return value;
	}

	@Override
	public int getMaxValue() {
		return value;
	}
}
