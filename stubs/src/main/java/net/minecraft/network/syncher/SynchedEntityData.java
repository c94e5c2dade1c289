// Stands in for Minecraft's SynchedEntityData: an entity's values kept in step with clients, by accessor.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();

	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
		this.values = values;
	}

	/** The next free id in the class and its superclasses' data. */
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
		// Unlike Minecraft, which throws for ids above 254, this stub hands out ids without limit.
		int id = 0;
		for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
			if (ID_POOL.containsKey(type)) {
				id = ID_POOL.get(type) + 1;
				break;
			}
		}
		ID_POOL.put(owner, id);
		return serializer.createAccessor(id);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!values.containsKey(accessor)) {
			throw new IllegalArgumentException("Data " + accessor + " is not defined");
		}
		return (T) values.get(accessor);
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		get(accessor);
		// Only stores here; Minecraft's also marks the entry dirty so clients are sent it.
		values.put(accessor, value);
	}

	public static class Builder {
		private final Map<EntityDataAccessor<?>, Object> values = new IdentityHashMap<>();

		public <T> SynchedEntityData.Builder define(EntityDataAccessor<T> accessor, T value) {
			if (values.containsKey(accessor)) {
				throw new IllegalArgumentException("Duplicate id value for " + accessor);
			}
			values.put(accessor, value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(values);
		}
	}
}
