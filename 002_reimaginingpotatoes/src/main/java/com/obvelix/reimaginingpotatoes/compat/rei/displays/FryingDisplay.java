/*
 * Presents a FryerRecipe to REI in the frying category. The recipe's input Ingredient supplies the
 * inputs and its output stack supplies the single output.
 */
package com.obvelix.reimaginingpotatoes.compat.rei.displays;

import com.obvelix.reimaginingpotatoes.common.recipe.FryerRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.FryerRecipeREICategory;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.world.item.ItemStack;

public class FryingDisplay implements Display {
    private final FryerRecipe recipe;

    public FryingDisplay(FryerRecipe recipe) {
        this.recipe = recipe;
    }

    public FryerRecipe getRecipe() {
        return this.recipe;
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return FryerRecipeREICategory.CATEGORY;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        List<EntryIngredient> inputs = new ArrayList<>();

        // Each stack returned by m_43908_ becomes its own EntryIngredient. An ingredient matching
        // several items therefore gives several input entries rather than one, and an ingredient
        // returning no stacks gives an empty input list.
        for (ItemStack item : this.recipe.input().m_43908_()){
            inputs.add(EntryIngredient.of(EntryStacks.of(item)));
        }

        return inputs;
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        List<EntryIngredient> outputs = new ArrayList<>();

        // The output entry is built from m_41720_ of the stored output stack, not from the stack
        // itself.
        outputs.add(EntryIngredient.of(EntryStacks.of(this.recipe.output().m_41720_())));

        return outputs;
    }
}
