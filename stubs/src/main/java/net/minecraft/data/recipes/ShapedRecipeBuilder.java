// Stands in for Minecraft's ShapedRecipeBuilder: a crafting recipe with a pattern of keyed ingredients.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * define and pattern fill the key and the rows, and save checks them against each other before it
 * writes the recipe JSON.
 */
public class ShapedRecipeBuilder extends AbstractRecipeBuilder<ShapedRecipeBuilder> {
	private final RecipeCategory category;
	private final int count;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, Ingredient> key = new LinkedHashMap<>();

	public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		super(result);
		this.category = category;
		this.count = count;
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
		return shaped(category, result, 1);
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
		return new ShapedRecipeBuilder(category, result, count);
	}

	public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
		return define(symbol, Ingredient.of(item));
	}

	public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
		if (key.containsKey(symbol)) {
			throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
		}
		key.put(symbol, ingredient);
		return this;
	}

	public ShapedRecipeBuilder pattern(String pattern) {
		if (!rows.isEmpty() && pattern.length() != rows.get(0).length()) {
			throw new IllegalArgumentException("Pattern must be the same width on every line!");
		}
		rows.add(pattern);
		return this;
	}

	@Override
	public void save(RecipeOutput recipeOutput, ResourceLocation id) {
		String symbols = String.join("", rows);
		for (char symbol : symbols.toCharArray()) {
			if (symbol != ' ' && !key.containsKey(symbol)) {
				throw new IllegalStateException("Pattern references symbol '" + symbol + "' but it's not defined in recipe " + id);
			}
		}
		JsonObject keys = new JsonObject();
		key.forEach((symbol, ingredient) -> {
			if (symbols.indexOf(symbol) < 0) {
				throw new IllegalStateException("Ingredient '" + symbol + "' is defined but not used in recipe " + id);
			}
			keys.add(String.valueOf(symbol), Ingredient.CODEC.encode(ingredient));
		});
		JsonArray pattern = new JsonArray();
		rows.forEach(pattern::add);
		JsonObject json = start(id, "minecraft:crafting_shaped", RecipeBuilder.determineBookCategory(category));
		json.add("key", keys);
		json.add("pattern", pattern);
		json.add("result", RecipeBuilder.result(result, count));
		recipeOutput.accept(id, json);
	}
}
