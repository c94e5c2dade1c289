// Stands in for Minecraft's SetItemCountFunction: sets the stack's count to a drawn number.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider value) implements LootItemFunction {
	public static LootItemFunction.Builder setCount(NumberProvider value) {
		return () -> new SetItemCountFunction(value);
	}
}
