// Stands in for Fabric API's FabricRecipeProvider: runs buildRecipes and writes each recipe under the mod's namespace.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;

public abstract class FabricRecipeProvider extends RecipeProvider implements DataProvider {
	protected final FabricDataOutput output;
	private final PackOutput.PathProvider recipePathProvider;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
		this.registriesFuture = registriesFuture;
	}

	@Override
	public abstract void buildRecipes(RecipeOutput exporter);

	/** Recipes are written under the mod's namespace, whatever namespace their id was given in. */
	protected ResourceLocation getRecipeIdentifier(ResourceLocation identifier) {
		return ResourceLocation.fromNamespaceAndPath(output.getModId(), identifier.getPath());
	}

	@Override
	public CompletableFuture<?> run(CachedOutput writer) {
		return registriesFuture.thenCompose(registries -> {
			Set<ResourceLocation> generated = new HashSet<>();
			List<CompletableFuture<?>> writes = new ArrayList<>();
			buildRecipes((ResourceLocation id, JsonObject recipe) -> {
				ResourceLocation recipeId = getRecipeIdentifier(id);
				if (!generated.add(recipeId)) {
					throw new IllegalStateException("Duplicate recipe " + recipeId);
				}
				// Only the recipe JSON is written in this stub, while Fabric API also writes the
				// advancement that comes with each recipe.
				writes.add(DataProvider.saveStable(writer, recipe, recipePathProvider.json(recipeId)));
			});
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Recipes";
	}
}
