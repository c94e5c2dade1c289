// Stands in for Minecraft's LootPoolSingletonContainer: a loot entry giving one stack, changed by its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
	protected final List<LootItemFunction> functions;

	protected LootPoolSingletonContainer(List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(conditions);
		this.functions = List.copyOf(functions);
	}

	/** The functions applied to the stack (count, bonus ...), as a generated table lists them. */
	public List<LootItemFunction> functions() {
		return functions;
	}

	public abstract static class Builder<T extends LootPoolSingletonContainer.Builder<T>> extends LootPoolEntryContainer.Builder<T> {
		protected final List<LootItemFunction> functions = new ArrayList<>();

		@SuppressWarnings("unchecked")
		public T apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return (T) this;
		}
	}
}
