/*
 * Defines a container menu with no slots, opened under MenuRegistry.FLETCHING and matched to the
 * client by its sync id.
 */
package com.obvelix.reimaginingpotatoes.common.container;

import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the fletching table, opened under MenuRegistry.FLETCHING.
 */
public class FletchingMenu extends AbstractContainerMenu {

    public FletchingMenu(int syncId, Inventory inventory) {
        super(MenuRegistry.FLETCHING, syncId);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // With no slots to move between, a shift-click always yields an empty stack, which ends
        // the move.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Returning true keeps the menu open whatever the player's distance from the block.
        return true;
    }
}
