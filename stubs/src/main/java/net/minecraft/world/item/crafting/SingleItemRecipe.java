// Stands in for Minecraft's SingleItemRecipe: one ingredient turned into one result stack, as the stonecutter does.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public abstract class SingleItemRecipe implements Recipe<SingleRecipeInput> {
	protected final Ingredient ingredient;
	protected final ItemStack result;
	private final RecipeType<?> type;
	private final RecipeSerializer<?> serializer;
	protected final String group;

	public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, String group, Ingredient ingredient, ItemStack result) {
		this.type = type;
		this.serializer = serializer;
		this.group = group;
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public RecipeType<?> getType() {
		return type;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return serializer;
	}

	@Override
	public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
		return result.copy();
	}

	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@FunctionalInterface
	public interface Factory<T extends SingleItemRecipe> {
		T create(String group, Ingredient ingredient, ItemStack result);
	}

	/** Builds the recipes of one type through the recipe class's constructor. */
	public static class Serializer<T extends SingleItemRecipe> implements RecipeSerializer<T> {
		/**
		 * This stub only keeps the factory and builds no recipes with it, unlike Minecraft's
		 * serializer, whose codec creates each recipe through it.
		 */
		final SingleItemRecipe.Factory<T> factory;

		public Serializer(SingleItemRecipe.Factory<T> factory) {
			this.factory = factory;
		}
	}
}
