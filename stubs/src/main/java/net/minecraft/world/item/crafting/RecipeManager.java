// Stands in for Minecraft's RecipeManager: the loaded recipes, found by type and input.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	/** Puts these recipes in place of the loaded ones, as a data-pack reload does. */
	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
		this.recipes.clear();
		recipes.forEach(this.recipes::add);
	}

	/** The recipes of this type that match the input, in the order they were loaded. */
	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) {
		List<RecipeHolder<T>> found = new ArrayList<>();
		for (RecipeHolder<?> holder : recipes) {
			if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
				found.add((RecipeHolder<T>) holder);
			}
		}
		return found;
	}
}
