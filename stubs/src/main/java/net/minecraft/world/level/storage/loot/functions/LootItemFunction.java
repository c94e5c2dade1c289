// Stands in for Minecraft's LootItemFunction: a change a loot entry makes to the stack it gives.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
	@FunctionalInterface
	interface Builder {
		LootItemFunction build();
	}
}
