// Stands in for Minecraft's SingleItemRecipeBuilder: a one-ingredient recipe such as the stonecutter's.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends AbstractRecipeBuilder<SingleItemRecipeBuilder> {
	private final Ingredient ingredient;
	private final int count;
	private final SingleItemRecipe.Factory<?> factory;

	/**
	 * The category is ignored here, whereas Minecraft keeps it to place the recipe's advancement.
	 */
	public SingleItemRecipeBuilder(RecipeCategory category, SingleItemRecipe.Factory<?> factory, Ingredient ingredient, ItemLike result, int count) {
		super(result);
		this.factory = factory;
		this.ingredient = ingredient;
		this.count = count;
	}

	public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
		return new SingleItemRecipeBuilder(category, StonecutterRecipe::new, ingredient, result, count);
	}

	@Override
	public void save(RecipeOutput recipeOutput, ResourceLocation id) {
		SingleItemRecipe recipe = factory.create(group == null ? "" : group, ingredient, new ItemStack(result, count));
		JsonObject json = start(id, BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString(), null);
		json.add("ingredient", Ingredient.CODEC.encode(ingredient));
		json.add("result", RecipeBuilder.result(result, count));
		recipeOutput.accept(id, json);
	}
}
