// Stands in for Minecraft's ShapelessRecipeBuilder: a crafting recipe of ingredients in any order.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends AbstractRecipeBuilder<ShapelessRecipeBuilder> {
	private final RecipeCategory category;
	private final int count;
	private final JsonArray ingredients = new JsonArray();

	public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		super(result);
		this.category = category;
		this.count = count;
	}

	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
		return new ShapelessRecipeBuilder(category, result, 1);
	}

	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
		return new ShapelessRecipeBuilder(category, result, count);
	}

	public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
		return requires(Ingredient.of(tag));
	}

	public ShapelessRecipeBuilder requires(ItemLike item) {
		return requires(Ingredient.of(item));
	}

	public ShapelessRecipeBuilder requires(Ingredient ingredient) {
		ingredients.add(Ingredient.CODEC.encode(ingredient));
		return this;
	}

	/**
	 * Writes the JSON straight to the output, where Minecraft's builder instead hands the output a
	 * built recipe and an unlock advancement.
	 */
	@Override
	public void save(RecipeOutput recipeOutput, ResourceLocation id) {
		JsonObject json = start(id, "minecraft:crafting_shapeless", RecipeBuilder.determineBookCategory(category));
		json.add("ingredients", ingredients);
		json.add("result", RecipeBuilder.result(result, count));
		recipeOutput.accept(id, json);
	}
}
