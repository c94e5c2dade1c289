// Stands in for Minecraft's LootItemCondition: a condition on a loot table's pool, entry or function.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
	@FunctionalInterface
	interface Builder {
		LootItemCondition build();

		default LootItemCondition.Builder invert() {
			return InvertedLootItemCondition.invert(this);
		}

		default LootItemCondition.Builder or(LootItemCondition.Builder other) {
			return AnyOfCondition.anyOf(this, other);
		}
	}
}
