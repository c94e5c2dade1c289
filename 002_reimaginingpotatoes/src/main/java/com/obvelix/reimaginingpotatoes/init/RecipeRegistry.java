/*
 * Declares the mod's recipe types and serializers through two Forge deferred registers under the
 * reimaginingpotatoes namespace. Each recipe kind uses the same path in both registers, so its
 * type and serializer share one id. Forge only runs the suppliers once the registers are hooked to
 * the mod event bus.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.common.recipe.PotatoRefinementRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeRegistry {

    public static final net.minecraftforge.registries.DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "reimaginingpotatoes");
    public static final net.minecraftforge.registries.DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "reimaginingpotatoes");

    /**
     * The ResourceLocation given to RecipeType.simple repeats the namespace and path used to
     * register the type.
     */
    public static final RegistryObject<RecipeType<PoisonousPotatoCutterRecipe>> POISONOUS_POTATO_CUTTING = RECIPE_TYPES.register("poisonous_potato_cutting", () -> RecipeType.simple(new ResourceLocation("reimaginingpotatoes", "poisonous_potato_cutting")));
    /**
     * Cutter recipes reuse the single-item serializer, which reads one ingredient and one result
     * and builds each recipe through the PoisonousPotatoCutterRecipe constructor.
     */
    public static final RegistryObject<RecipeSerializer<PoisonousPotatoCutterRecipe>> POISONOUS_POTATO_CUTTER_RECIPE = SERIALIZERS.register("poisonous_potato_cutting", () -> new SingleItemRecipe.Serializer<>(PoisonousPotatoCutterRecipe::new));

    public static final RegistryObject<RecipeType<PotatoRefinementRecipe>> POTATO_REFINERY_RECIPE = RECIPE_TYPES.register("potato_refinery", () -> RecipeType.simple(new ResourceLocation("reimaginingpotatoes", "potato_refinery")));
    /**
     * Refinery recipes are read by PotatoRefinementRecipe's own Serializer rather than the
     * single-item format.
     */
    public static final RegistryObject<RecipeSerializer<PotatoRefinementRecipe>> POTATO_REFINERY_RECIPE_SERIALIZER = SERIALIZERS.register("potato_refinery", PotatoRefinementRecipe.Serializer::new);
}
