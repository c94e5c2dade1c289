// Stands in for Minecraft's RecipeBuilder: what every recipe builder offers, and its default recipe id.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
	RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

	RecipeBuilder group(String groupName);

	Item getResult();

	void save(RecipeOutput recipeOutput, ResourceLocation id);

	default void save(RecipeOutput recipeOutput) {
		save(recipeOutput, getDefaultRecipeId(getResult()));
	}

	default void save(RecipeOutput recipeOutput, String id) {
		ResourceLocation defaultId = getDefaultRecipeId(getResult());
		ResourceLocation givenId = ResourceLocation.parse(id);
		if (givenId.equals(defaultId)) {
			throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
		}
		save(recipeOutput, givenId);
	}

	static ResourceLocation getDefaultRecipeId(ItemLike itemLike) {
		return BuiltInRegistries.ITEM.getKey(itemLike.asItem());
	}

	/** The crafting book tab a crafting recipe of this category shows in. */
	static String determineBookCategory(RecipeCategory category) {
		return switch (category) {
			case BUILDING_BLOCKS -> "building";
			case TOOLS, COMBAT -> "equipment";
			case REDSTONE -> "redstone";
			default -> "misc";
		};
	}

	/** The stand-in's JSON of a recipe's result stack. */
	static JsonObject result(ItemLike result, int count) {
		JsonObject json = new JsonObject();
		json.addProperty("id", getDefaultRecipeId(result).toString());
		json.addProperty("count", count);
		return json;
	}
}
