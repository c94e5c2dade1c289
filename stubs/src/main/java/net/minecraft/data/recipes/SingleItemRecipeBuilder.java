// Stands in for Minecraft's SingleItemRecipeBuilder: a one-ingredient recipe such as the stonecutter's.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder {
	private final Item result;
	private final Ingredient ingredient;
	private final int count;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;
	private final SingleItemRecipe.Factory<?> factory;

	public SingleItemRecipeBuilder(RecipeCategory category, SingleItemRecipe.Factory<?> factory, Ingredient ingredient, ItemLike result, int count) {
		this.factory = factory;
		this.ingredient = ingredient;
		this.result = result.asItem();
		this.count = count;
	}

	public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
		return new SingleItemRecipeBuilder(category, StonecutterRecipe::new, ingredient, result, count);
	}

	@Override
	public SingleItemRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	@Override
	public SingleItemRecipeBuilder group(String groupName) {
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
		SingleItemRecipe recipe = factory.create(group == null ? "" : group, ingredient, new ItemStack(result, count));
		JsonObject json = new JsonObject();
		json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
		if (group != null) {
			json.addProperty("group", group);
		}
		json.add("ingredient", Ingredient.CODEC.encode(ingredient));
		json.add("result", RecipeBuilder.result(result, count));
		recipeOutput.accept(id, json);
	}
}
