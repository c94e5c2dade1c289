// Stands in for Minecraft's LootItem: a loot entry that gives one stack of an item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
	private final Item item;

	LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(conditions, functions);
		this.item = item;
	}

	public Item item() {
		return item;
	}

	public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
		return new Builder(item.asItem());
	}

	/**
	 * Takes no LootContext, unlike Minecraft's version; the stack made here always has a count of
	 * one.
	 */
	@Override
	public void createItemStack(Consumer<ItemStack> output) {
		output.accept(new ItemStack(item));
	}

	static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
		private final Item item;

		Builder(Item item) {
			this.item = item;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new LootItem(item, conditions, functions);
		}
	}
}
