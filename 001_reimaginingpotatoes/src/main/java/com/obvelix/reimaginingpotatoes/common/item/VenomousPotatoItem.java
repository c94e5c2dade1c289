/*
 * Item whose stacks may each hold their own REVEALED flag in a data component.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class VenomousPotatoItem extends Item {
    public VenomousPotatoItem(Properties settings) {
        super(settings);
    }

    /**
     * False for a stack without the REVEALED component.
     */
    public boolean revealed(ItemStack stack) {
        // Reads the stack's component, so two stacks of this item can differ.
        return stack.getOrDefault(DataComponentRegistry.REVEALED, false);
    }
}
