// Stands in for Minecraft's Container: numbered slots that hold item stacks.
package net.minecraft.world;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	ItemStack getItem(int slot);

	/** Takes up to count items from the slot and returns them. */
	ItemStack removeItem(int slot, int count);

	void setItem(int slot, ItemStack stack);

	void setChanged();

	default boolean hasAnyOf(Set<Item> items) {
		return hasAnyMatching(stack -> !stack.isEmpty() && items.contains(stack.getItem()));
	}

	default boolean hasAnyMatching(Predicate<ItemStack> predicate) {
		for (int slot = 0; slot < getContainerSize(); slot++) {
			if (predicate.test(getItem(slot))) {
				return true;
			}
		}
		return false;
	}
}
