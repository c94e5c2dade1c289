// Stands in for Minecraft's AlternativesEntry: the first of its children whose conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
	private final List<LootPoolEntryContainer> children;

	AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
		super(conditions);
		this.children = List.copyOf(children);
	}

	public List<LootPoolEntryContainer> children() {
		return children;
	}

	public static AlternativesEntry.Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
		AlternativesEntry.Builder builder = new AlternativesEntry.Builder();
		for (LootPoolEntryContainer.Builder<?> child : children) {
			builder.otherwise(child);
		}
		return builder;
	}

	/** The stand-in's roll checks no conditions, so the first child gives its stacks. */
	@Override
	public void createItemStack(Consumer<ItemStack> output) {
		if (!children.isEmpty()) {
			// Later children are never reached here, while the game falls through to them when
			// earlier ones fail their conditions.
			children.get(0).createItemStack(output);
		}
	}

	public static class Builder extends LootPoolEntryContainer.Builder<AlternativesEntry.Builder> {
		private final List<LootPoolEntryContainer> children = new ArrayList<>();

		@Override
		public AlternativesEntry.Builder otherwise(LootPoolEntryContainer.Builder<?> child) {
			children.add(child.build());
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new AlternativesEntry(children, conditions);
		}
	}
}
