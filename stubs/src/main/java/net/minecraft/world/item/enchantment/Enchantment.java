// Stands in for Minecraft's Enchantment: an enchantment's level range (levels from 1 to its maximum).
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {
	public int getMinLevel() {
		return 1;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
