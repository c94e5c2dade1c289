// Stands in for Minecraft's StatType: the stats of one kind, made once per value and kept.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.Registry;

public class StatType<T> {
	private final Registry<T> registry;
	private final Map<T, Stat<T>> map = new IdentityHashMap<>();

	public StatType(Registry<T> registry) {
		this.registry = registry;
	}

	public Registry<T> getRegistry() {
		return registry;
	}

	/** The first call for a value makes its stat with this formatter; later calls return that stat. */
	public Stat<T> get(T value, StatFormatter formatter) {
		return map.computeIfAbsent(value, v -> new Stat<>(this, v, formatter));
	}

	public Stat<T> get(T value) {
		return get(value, StatFormatter.DEFAULT);
	}
}
