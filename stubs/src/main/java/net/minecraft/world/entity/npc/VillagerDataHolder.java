// Stands in for Minecraft's VillagerDataHolder: an entity that carries villager data.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
	VillagerData getVillagerData();
}
