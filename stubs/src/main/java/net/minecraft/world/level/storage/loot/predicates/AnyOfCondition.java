// Stands in for Minecraft's AnyOfCondition: passes when any of its terms passes.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Arrays;
import java.util.List;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
	public static LootItemCondition.Builder anyOf(LootItemCondition.Builder... terms) {
		return () -> new AnyOfCondition(Arrays.stream(terms).map(LootItemCondition.Builder::build).toList());
	}
}
