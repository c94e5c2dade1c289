// Stands in for Minecraft's Stat: a value of a stat type (a custom stat's id, an item...) with its formatter.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stat<T> {
	private final StatType<T> type;
	private final T value;
	private final StatFormatter formatter;
	private final String name;

	protected Stat(StatType<T> type, T value, StatFormatter formatter) {
		this.type = type;
		this.value = value;
		this.formatter = formatter;
		this.name = buildName(type, value);
	}

	/** Built from the value's registry key, so the value must be registered before its stat is made. */
	public static <T> String buildName(StatType<T> type, T value) {
		ResourceLocation key = type.getRegistry().getKey(value);
		if (key == null) {
			throw new IllegalStateException("Stat value " + value + " is not registered in " + type.getRegistry().key().location());
		}
		return locationToKey(type.getRegistry().key().location()) + ":" + locationToKey(key);
	}

	private static String locationToKey(ResourceLocation location) {
		return location.toString().replace(':', '.');
	}

	public StatType<T> getType() {
		return type;
	}

	public T getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String format(int amount) {
		return formatter.format(amount);
	}

	@Override
	public String toString() {
		return name;
	}
}
