// Stands in for Minecraft's ContainerHelper: taking items out of a list of stacks.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	/** Splits up to count items off the stack in the slot; an empty stack when there is none. */
	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int count) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && count > 0 ? stacks.get(slot).split(count) : ItemStack.EMPTY;
	}
}
