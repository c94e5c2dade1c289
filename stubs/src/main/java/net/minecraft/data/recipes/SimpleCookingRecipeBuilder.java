// Stands in for Minecraft's SimpleCookingRecipeBuilder: a furnace or campfire recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends AbstractRecipeBuilder<SimpleCookingRecipeBuilder> {
	private final CookingBookCategory bookCategory;
	private final Ingredient ingredient;
	private final float experience;
	private final int cookingTime;
	private final AbstractCookingRecipe.Factory<?> factory;

	private SimpleCookingRecipeBuilder(CookingBookCategory bookCategory, ItemLike result, Ingredient ingredient, float experience, int cookingTime, AbstractCookingRecipe.Factory<?> factory) {
		super(result);
		this.bookCategory = bookCategory;
		this.ingredient = ingredient;
		this.experience = experience;
		this.cookingTime = cookingTime;
		this.factory = factory;
	}

	public static <T extends AbstractCookingRecipe> SimpleCookingRecipeBuilder generic(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<T> cookingSerializer, AbstractCookingRecipe.Factory<T> factory) {
		// The RecipeCategory argument is dropped here; Minecraft keeps it to place the recipe's
		// advancement.
		return new SimpleCookingRecipeBuilder(determineRecipeCategory(cookingSerializer, result), result, ingredient, experience, cookingTime, factory);
	}

	public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return generic(ingredient, category, result, experience, cookingTime, RecipeSerializer.SMELTING_RECIPE, SmeltingRecipe::new);
	}

	/** Furnace recipes go to the food, blocks or misc tab by their result; other cooking recipes to food. */
	private static CookingBookCategory determineRecipeCategory(RecipeSerializer<?> serializer, ItemLike result) {
		// Any serializer other than smelting gives FOOD here, while Minecraft puts blasting
		// results in BLOCKS or MISC and throws for a serializer it does not know.
		if (serializer != RecipeSerializer.SMELTING_RECIPE || result.asItem().components().has(DataComponents.FOOD)) {
			return CookingBookCategory.FOOD;
		}
		return result.asItem() instanceof BlockItem ? CookingBookCategory.BLOCKS : CookingBookCategory.MISC;
	}

	@Override
	public void save(RecipeOutput recipeOutput, ResourceLocation id) {
		AbstractCookingRecipe recipe = factory.create(group == null ? "" : group, bookCategory, ingredient, new ItemStack(result), experience, cookingTime);
		JsonObject json = start(id, BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString(), bookCategory.getSerializedName());
		json.add("ingredient", Ingredient.CODEC.encode(ingredient));
		json.add("result", RecipeBuilder.result(result, 1));
		json.addProperty("experience", experience);
		json.addProperty("cookingtime", cookingTime);
		recipeOutput.accept(id, json);
	}
}
