// Stands in for Minecraft's SetItemCountFunction: sets the stack's count to a drawn number, where its conditions pass.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider value, List<LootItemCondition> conditions) implements LootItemFunction {
	public static LootItemFunction.Builder setCount(NumberProvider value) {
		return () -> new SetItemCountFunction(value, List.of());
	}
}
