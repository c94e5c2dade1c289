/*
 * Defines a single-input cutting recipe for the poisonous potato cutter, built on SingleItemRecipe
 * with this mod's recipe type and serializer. A recipe matches when its ingredient accepts the
 * input's first slot.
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
        // Passes the mod's recipe type and serializer to the base class, along with the group, the
        // ingredient and the result stack.
        super(RecipeTypeRegistry.POISONOUS_POTATO_CUTTING.get(), RecipeTypeRegistry.POISONOUS_POTATO_CUTTER_RECIPE.get(), group, ingredient, itemStack);
    }

    @Override
    public boolean matches(SingleRecipeInput recipeInput, Level level) {
        return this.ingredient.test(recipeInput.getItem(0));
    }

    /**
     * Returns a fresh cutter block stack each call, used as the icon.
     */
    public ItemStack getToastSymbol() {
        return new ItemStack(BlockRegistry.POISONOUS_POTATO_CUTTER.get());
    }
}
