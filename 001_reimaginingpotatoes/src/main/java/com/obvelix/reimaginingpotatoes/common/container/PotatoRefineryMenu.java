/*
 * Opens the refinery's screen as a menu with no slots: the player inventory passed in is left
 * unused, so nothing is synced or moved.
 */
package com.obvelix.reimaginingpotatoes.common.container;

import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the potato refinery, opened under MenuRegistry.POTATO_REFINERY.
 */
public class PotatoRefineryMenu extends AbstractContainerMenu {

    public PotatoRefineryMenu(int syncId, Inventory inventory) {
        super(MenuRegistry.POTATO_REFINERY, syncId);
    }

    /**
     * Returning the empty stack tells the shift-click loop that nothing moved, so it stops at
     * once.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    /**
     * Never closes the menu on its own, whatever the player's distance or state.
     */
    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
