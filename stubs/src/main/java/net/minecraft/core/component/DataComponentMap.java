// Stands in for Minecraft's DataComponentMap: the data components of an item, by type.
package net.minecraft.core.component;

import java.util.IdentityHashMap;
import java.util.Map;

public final class DataComponentMap {
	public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());

	private final Map<DataComponentType<?>, Object> values;

	private DataComponentMap(Map<DataComponentType<?>, Object> values) {
		this.values = values;
	}

	public static DataComponentMap.Builder builder() {
		return new DataComponentMap.Builder();
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) values.get(type);
	}

	public boolean has(DataComponentType<?> type) {
		return values.containsKey(type);
	}

	public static class Builder {
		private final Map<DataComponentType<?>, Object> values = new IdentityHashMap<>();

		public <T> DataComponentMap.Builder set(DataComponentType<T> type, T value) {
			if (value == null) {
				values.remove(type);
			} else {
				values.put(type, value);
			}
			return this;
		}

		public DataComponentMap build() {
			return new DataComponentMap(new IdentityHashMap<>(values));
		}
	}
}
