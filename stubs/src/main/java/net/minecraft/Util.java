// Stands in for Minecraft's Util: general helpers.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.RandomSource;

public class Util {
	public static <T> T make(Supplier<T> supplier) {
		return supplier.get();
	}

	public static <T> T getRandom(List<T> list, RandomSource random) {
		return list.get(random.nextInt(list.size()));
	}
}
