// Stands in for Minecraft's ResultContainer: the one stack a crafting menu offers as its result.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ResultContainer implements Container {
	private ItemStack result = ItemStack.EMPTY;

	@Override
	public int getContainerSize() {
		return 1;
	}

	@Override
	public ItemStack getItem(int slot) {
		return result;
	}

	/** Taking from the result always takes the whole stack. */
	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack taken = result;
		result = ItemStack.EMPTY;
		return taken;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		result = stack;
	}

	@Override
	public void setChanged() {
	}
}
