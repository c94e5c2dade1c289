// Stands in for Fabric API's FuelRegistry: how many ticks an item burns in a furnace.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class FuelRegistry {
	public static final FuelRegistry INSTANCE = new FuelRegistry();

	private final Map<Item, Integer> burnTimes = new HashMap<>();

	private FuelRegistry() {
	}

	/** The burn time in ticks, or null when the item is no fuel. */
	public Integer get(ItemLike item) {
		return burnTimes.get(item.asItem());
	}

	public void add(ItemLike item, Integer cookTime) {
		burnTimes.put(item.asItem(), cookTime);
	}
}
