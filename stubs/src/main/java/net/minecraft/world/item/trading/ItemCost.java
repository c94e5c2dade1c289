// Stands in for Minecraft's ItemCost: the item and count a trade asks for.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class ItemCost {
	private final Item item;
	private final int count;

	public ItemCost(ItemLike item) {
		this(item, 1);
	}

	public ItemCost(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public int count() {
		return count;
	}

	public ItemStack itemStack() {
		return new ItemStack(item, count);
	}
}
