// Stands in for Minecraft's BeaconMenu: the menu of a beacon (its payment slot and effect choice are not stood in).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BeaconMenu extends AbstractContainerMenu {
	public BeaconMenu(int containerId, Container container) {
		super(null, containerId);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}
}
