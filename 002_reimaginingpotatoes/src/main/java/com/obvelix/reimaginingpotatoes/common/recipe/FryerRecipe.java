/*
 * Pairs an ingredient test with the item stack it produces.
 */
package com.obvelix.reimaginingpotatoes.common.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public record FryerRecipe(Ingredient input, ItemStack output) {
}
