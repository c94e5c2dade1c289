// Stands in for Minecraft's StonecutterRecipe: a stonecutter recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StonecutterRecipe extends SingleItemRecipe {
	public StonecutterRecipe(String group, Ingredient ingredient, ItemStack result) {
		super(RecipeType.STONECUTTING, RecipeSerializer.STONECUTTER, group, ingredient, result);
	}

	@Override
	public boolean matches(SingleRecipeInput input, Level level) {
		return ingredient.test(input.getItem(0));
	}
}
