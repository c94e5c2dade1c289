// Stands in for Minecraft's LootPool: a number of rolls, each taking one of its entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
	private final List<LootPoolEntryContainer> entries;
	private final NumberProvider rolls;
	private List<LootItemCondition> conditions = List.of();

	LootPool(List<LootPoolEntryContainer> entries, NumberProvider rolls) {
		this.entries = List.copyOf(entries);
		this.rolls = rolls;
	}

	public List<LootPoolEntryContainer> entries() {
		return entries;
	}

	public NumberProvider rolls() {
		return rolls;
	}

	/** The conditions under which the pool rolls at all, as a generated table lists them. */
	public List<LootItemCondition> conditions() {
		return conditions;
	}

	public static LootPool.Builder lootPool() {
		return new LootPool.Builder();
	}

	/** Each roll takes one entry, all entries being equally likely. */
	public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
		// This stub ignores the pool's conditions, bonus rolls, luck and entry weights, while the
		// game draws each roll by weight among entries whose conditions pass.
		int count = rolls.getInt(random);
		for (int i = 0; i < count && !entries.isEmpty(); i++) {
			entries.get(random.nextInt(entries.size())).createItemStack(output);
		}
	}

	public static class Builder {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.exactly(1.0F);
		private final List<LootItemCondition> conditions = new ArrayList<>();

		public LootPool.Builder setRolls(NumberProvider rolls) {
			this.rolls = rolls;
			return this;
		}

		public LootPool.Builder add(LootPoolEntryContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		public LootPool.Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return this;
		}

		public LootPool build() {
			LootPool pool = new LootPool(entries, rolls);
			pool.conditions = List.copyOf(conditions);
			return pool;
		}
	}
}
