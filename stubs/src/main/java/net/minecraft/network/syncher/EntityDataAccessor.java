// Stands in for Minecraft's EntityDataAccessor: the key of one synced entity data entry.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
