// Stands in for Minecraft's Inventory: a player's 36 main slots, the first 9 the hotbar, one of them selected.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	/** The stack in the selected hotbar slot: the player's main hand. */
	public ItemStack getSelected() {
		return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY;
	}

	/** The armour slot by index: 0 feet, 1 legs, 2 chest, 3 head. */
	public ItemStack getArmor(int slot) {
		return armor.get(slot);
	}

	/** Puts the stack in the first empty main slot (merging into like stacks is not stood in); false when none is free. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < items.size(); slot++) {
			if (items.get(slot).isEmpty()) {
				items.set(slot, stack);
				return true;
			}
		}
		return false;
	}

	@Override
	public int getContainerSize() {
		return items.size();
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		return ContainerHelper.removeItem(items, slot, count);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	@Override
	public void setChanged() {
	}
}
