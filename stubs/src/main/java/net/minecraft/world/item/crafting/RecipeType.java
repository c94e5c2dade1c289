// Stands in for Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface RecipeType<T extends Recipe<?>> {
	RecipeType<SmeltingRecipe> SMELTING = register("smelting");
	RecipeType<CampfireCookingRecipe> CAMPFIRE_COOKING = register("campfire_cooking");
	RecipeType<StonecutterRecipe> STONECUTTING = register("stonecutting");

	static <T extends Recipe<?>> RecipeType<T> register(String identifier) {
		return Registry.register(BuiltInRegistries.RECIPE_TYPE, identifier, new RecipeType<T>() {
			@Override
			public String toString() {
				return identifier;
			}
		});
	}
}
