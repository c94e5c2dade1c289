// Stands in for Minecraft's LootItemRandomChanceCondition: passes with a fixed chance.
package net.minecraft.world.level.storage.loot.predicates;

public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
	public static LootItemCondition.Builder randomChance(float probability) {
		return () -> new LootItemRandomChanceCondition(probability);
	}
}
