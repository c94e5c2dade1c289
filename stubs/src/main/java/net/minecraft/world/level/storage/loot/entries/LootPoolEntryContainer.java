// Stands in for Minecraft's LootPoolEntryContainer: one entry of a loot pool.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
	protected final List<LootItemCondition> conditions;

	protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
		this.conditions = List.copyOf(conditions);
	}

	/** The conditions under which the entry counts, as a generated table lists them. */
	public List<LootItemCondition> conditions() {
		return conditions;
	}

	/** Hands the stacks this entry gives to the output. */
	public abstract void createItemStack(Consumer<ItemStack> output);

	public abstract static class Builder<T extends LootPoolEntryContainer.Builder<T>> {
		protected final List<LootItemCondition> conditions = new ArrayList<>();

		@SuppressWarnings("unchecked")
		public T when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return (T) this;
		}

		/** This entry, or the other one when this one's conditions fail. */
		public AlternativesEntry.Builder otherwise(LootPoolEntryContainer.Builder<?> other) {
			return AlternativesEntry.alternatives(this, other);
		}

		public abstract LootPoolEntryContainer build();
	}
}
