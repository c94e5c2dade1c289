// Stands in for Minecraft's ResultSlot: the slot a crafting menu shows its result in (the grid's ingredients are not stood in).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
	public ResultSlot(Container container, int slot, int x, int y) {
		super(container, slot, x, y);
	}

	/** The crafted stack was taken. */
	@Override
	public void onTake(Player player, ItemStack stack) {
		super.onTake(player, stack);
	}
}
