// Stands in for Minecraft's LootTable: pools, each rolled when the table hands out its items.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	private final List<LootPool> pools;

	LootTable(List<LootPool> pools) {
		this.pools = List.copyOf(pools);
	}

	public List<LootPool> pools() {
		return pools;
	}

	public static LootTable.Builder lootTable() {
		return new LootTable.Builder();
	}

	/** The stand-in's roll: every pool adds its items, without loot context or conditions. */
	public List<ItemStack> getRandomItems(RandomSource random) {
		List<ItemStack> items = new ArrayList<>();
		for (LootPool pool : pools) {
			pool.addRandomItems(items::add, random);
		}
		return items;
	}

	public static class Builder {
		private final List<LootPool> pools = new ArrayList<>();

		public LootTable.Builder withPool(LootPool.Builder pool) {
			return pool(pool.build());
		}

		public LootTable.Builder pool(LootPool pool) {
			pools.add(pool);
			return this;
		}

		public LootTable build() {
			return new LootTable(pools);
		}
	}
}
