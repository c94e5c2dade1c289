/*
 * Registers the mod's recipe categories and recipe displays with REI on the client.
 * registerCategories adds five categories and ties each one to a workstation block.
 * registerDisplays wraps recipes in display objects. Each display's getCategoryIdentifier returns
 * one of the CATEGORY ids registered here, which is how REI places it under that category. Frying
 * and fletching recipes are built in place, while cutting and refinery recipes are read through
 * m_7465_ on f_91073_ of the Minecraft object.
 */
package com.obvelix.reimaginingpotatoes.compat.rei;

import com.obvelix.reimaginingpotatoes.common.recipe.FlethcingRecipe;
import com.obvelix.reimaginingpotatoes.common.recipe.FryerRecipe;
import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.common.recipe.PotatoRefinementRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.FletchingTableDisplay;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.FryingDisplay;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.OilExtractionDisplay;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.OilLubricationDisplay;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.PotatoCuttingDisplay;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.RecipeRegistry;

import java.util.List;
import java.util.Objects;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.forge.REIPluginClient;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

@REIPluginClient
public class ReiSetup implements REIClientPlugin {
    
    @Override
    public void registerDisplays(DisplayRegistry registry) {
        Minecraft minecraft = Minecraft.m_91087_();

        // Every later recipe lookup goes through f_91073_. When it is null the method returns
        // before registering anything, including the fixed frying and fletching entries.
        if (minecraft.f_91073_ == null) {
            return;
        }

        // Frying recipes are not looked up from any recipe type; these two are constructed here,
        // so a new frying entry in REI has to be added to this list.
        List<FryerRecipe> recipesFrying = List.of(
            new FryerRecipe(ItemRegistry.POTATO_PEELS_INGREDIENT, ItemRegistry.HASH_BROWNS.get().m_7968_()),
            new FryerRecipe(Ingredient.m_43929_(Items.f_42620_), Items.f_42674_.m_7968_())
        );

        for (FryerRecipe recipe : recipesFrying) {
            registry.add(new FryingDisplay(recipe));
        }

        // Poisonous Potato Cutter
        List<PoisonousPotatoCutterRecipe> recipesPoisonousPotatoCutting = minecraft.f_91073_.m_7465_().m_44013_(RecipeRegistry.POISONOUS_POTATO_CUTTING.get()).stream().toList();

        for (PoisonousPotatoCutterRecipe recipe : recipesPoisonousPotatoCutting) {
            registry.add(new PotatoCuttingDisplay(recipe));
        }

        // Potato Refinery 
        List<PotatoRefinementRecipe> recipesOilExtraction = minecraft.f_91073_.m_7465_().m_44013_(RecipeRegistry.POTATO_REFINERY_RECIPE.get()).stream().filter((val) -> Objects.equals(val.getOperation(), "extraction")).toList();

        for (PotatoRefinementRecipe recipe : recipesOilExtraction) {
            registry.add(new OilExtractionDisplay(recipe));
        }

        List<PotatoRefinementRecipe> recipesOilLubrication = minecraft.f_91073_.m_7465_().m_44013_(RecipeRegistry.POTATO_REFINERY_RECIPE.get()).stream().filter((val) -> Objects.equals(val.getOperation(), "lubrication")).toList();

        for (PotatoRefinementRecipe recipe : recipesOilLubrication) {
            registry.add(new OilLubricationDisplay(recipe));
        }

        // Fletching Table
        List<FlethcingRecipe> recipesFletching = List.of(
            new FlethcingRecipe(ItemRegistry.TOXIC_RESIN.get().m_7968_(), ItemRegistry.AMBER_GEM.get().m_7968_()),
            new FlethcingRecipe(ItemRegistry.TOXIC_RESIN.get().m_7968_(), ItemRegistry.TOXIC_RESIN.get().m_7968_())
        );

        for (FlethcingRecipe recipe : recipesFletching) {
            registry.add(new FletchingTableDisplay(recipe));
        }

    }

    @Override
    public void registerCategories(CategoryRegistry registry) {
        // Each category is added first and its workstation is then linked through the same
        // CATEGORY id.
        registry.add(new FryerRecipeREICategory());
        registry.addWorkstations(FryerRecipeREICategory.CATEGORY,
            EntryStacks.of(BlockRegistry.FRYING_TABLE.get()));

        registry.add(new PotatoCutterREICategory());
        registry.addWorkstations(PotatoCutterREICategory.CATEGORY,
            EntryStacks.of(BlockRegistry.POISONOUS_POTATO_CUTTER.get()));

        // Potato Refinery
        registry.add(new OilExtractionREICategory());
        // POTATO_REFINERY is linked as the workstation for both the extraction and lubrication
        // categories, so both are reached from that one block.
        registry.addWorkstations(OilExtractionREICategory.CATEGORY,
            EntryStacks.of(BlockRegistry.POTATO_REFINERY.get()));

        registry.add(new OilLubricationREICategory());
        registry.addWorkstations(OilLubricationREICategory.CATEGORY,
            EntryStacks.of(BlockRegistry.POTATO_REFINERY.get()));

        // Fletching Table
        registry.add(new FletchingTableREICategory());
        registry.addWorkstations(FletchingTableREICategory.CATEGORY,
            EntryStacks.of(BlockRegistry.FLETCHING_TABLE.get()));
    }
}
