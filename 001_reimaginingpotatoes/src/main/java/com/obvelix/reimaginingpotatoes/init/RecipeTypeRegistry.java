/*
 * Registers the recipe type and the serializer for poisonous potato cutting under one shared id,
 * each in its own registry, as the class initializes. The serializer is the vanilla single-item
 * serializer, given PoisonousPotatoCutterRecipe::new to build each recipe it decodes.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleItemRecipe;

public class RecipeTypeRegistry {

    public static final RecipeType<PoisonousPotatoCutterRecipe> POISONOUS_POTATO_CUTTING = register("poisonous_potato_cutting");
    public static final RecipeSerializer<PoisonousPotatoCutterRecipe> POISONOUS_POTATO_CUTTER_RECIPE = registerSerializer("poisonous_potato_cutting", new SingleItemRecipe.Serializer<PoisonousPotatoCutterRecipe>(PoisonousPotatoCutterRecipe::new));

    /**
     * Generic in S, so the caller gets back the concrete serializer type it passed in rather than
     * a plain RecipeSerializer.
     */
    public static <S extends RecipeSerializer<T>, T extends Recipe<?>> S registerSerializer(String key, S recipeSerializer) {
        return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", key), recipeSerializer);
    }

    public static <T extends Recipe<?>> RecipeType<T> register(String identifier) {
        // An anonymous subclass gives each type a toString of its bare identifier, for example
        // "poisonous_potato_cutting" without the namespace.
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", identifier), new RecipeType<T>(){

            @Override
            public String toString() {
                return identifier;
            }
        });
    }

    /**
     * Has no body; calling it forces class initialization, which runs both registrations above.
     */
    public static void register() {

    }

}
