// Stands in for Minecraft's ShapelessRecipeBuilder: a crafting recipe of ingredients in any order.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final Item result;
	private final int count;
	private final JsonArray ingredients = new JsonArray();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		this.category = category;
		this.result = result.asItem();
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

	@Override
	public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder group(String groupName) {
		this.group = groupName;
		return this;
	}

	@Override
	public Item getResult() {
		return result;
	}

	@Override
	public void save(RecipeOutput recipeOutput, ResourceLocation id) {
		RecipeBuilder.ensureValid(id, criteria);
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shapeless");
		json.addProperty("category", RecipeBuilder.determineBookCategory(category));
		if (group != null) {
			json.addProperty("group", group);
		}
		json.add("ingredients", ingredients);
		json.add("result", RecipeBuilder.result(result, count));
		recipeOutput.accept(id, json);
	}
}
