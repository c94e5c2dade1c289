/*
 * Defines a single-input recipe for the poisonous potato cutter, built with that station's recipe
 * type and serializer. It matches when its ingredient accepts the input item, and it shows the
 * cutter block as its toast icon.
 */
package com.obvelix.reimaginingpotatoes.common.recipe;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.RecipeTypeRegistry;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public class PoisonousPotatoCutterRecipe extends SingleItemRecipe {

    public PoisonousPotatoCutterRecipe(String group, Ingredient ingredient, ItemStack itemStack) {
        super(RecipeTypeRegistry.POISONOUS_POTATO_CUTTING, RecipeTypeRegistry.POISONOUS_POTATO_CUTTER_RECIPE, group, ingredient, itemStack);
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level worldIn) {
        // Only the first input slot is tested; the level is not used.
        return this.ingredient.test(input.getItem(0));
    }

    public ItemStack getToastSymbol() {
        return new ItemStack(BlockRegistry.POISONOUS_POTATO_CUTTER);
    }
}
