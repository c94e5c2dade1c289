// Stands in for Minecraft's VillagerType.
package net.minecraft.world.entity.npc;

public final class VillagerType {
}
