// Stands in for Minecraft's SpawnPlacementType: where in a column a natural spawn is placed.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
