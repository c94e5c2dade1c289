// Stands in for Minecraft's RecipeSerializer.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Serializers here decode nothing, unlike Minecraft's, which read and write recipe data.
 */
public interface RecipeSerializer<T extends Recipe<?>> {
	RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = register("smelting", new RecipeSerializer<SmeltingRecipe>() {
	});
	RecipeSerializer<CampfireCookingRecipe> CAMPFIRE_COOKING_RECIPE = register("campfire_cooking", new RecipeSerializer<CampfireCookingRecipe>() {
	});
	RecipeSerializer<StonecutterRecipe> STONECUTTER = register("stonecutting", new SingleItemRecipe.Serializer<>(StonecutterRecipe::new));

	static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String name, S serializer) {
		return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, name, serializer);
	}
}
