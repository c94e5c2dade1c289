// Stands in for Minecraft's EntityDataSerializer: the kind of value a synced entity data entry holds.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	default EntityDataAccessor<T> createAccessor(int id) {
		return new EntityDataAccessor<>(id, this);
	}
}
