// Stands in for Minecraft's RecipeOutput: where recipe builders save their recipes (here as the recipe's JSON).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
	void accept(ResourceLocation id, JsonObject recipe);
}
