/*
 * Pairs one input item stack with the item stack it produces.
 */
package com.obvelix.reimaginingpotatoes.common.recipe;

import net.minecraft.world.item.ItemStack;

public record FlethcingRecipe(ItemStack input, ItemStack output) {
}
