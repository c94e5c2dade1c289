/*
 * Presents a FlethcingRecipe to REI in the fletching-table category. It shows two inputs, the
 * recipe's input and a fixed item stack, and the recipe's output as its single output.
 */
package com.obvelix.reimaginingpotatoes.compat.rei.displays;

import com.obvelix.reimaginingpotatoes.common.recipe.FlethcingRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.FletchingTableREICategory;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Items;

public class FletchingTableDisplay implements Display {
    private final FlethcingRecipe recipe;

    public FletchingTableDisplay(FlethcingRecipe recipe) {
        this.recipe = recipe;
    }

    public FlethcingRecipe getRecipe() {
        return this.recipe;
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return FletchingTableREICategory.CATEGORY;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        List<EntryIngredient> inputs = new ArrayList<>();

        inputs.add(EntryIngredient.of(EntryStacks.of(recipe.input())));
        // This second input does not come from the recipe: every fletching display shows the same
        // stack, built from Items.f_42402_.
        inputs.add(EntryIngredient.of(EntryStacks.of(Items.f_42402_.m_7968_())));

        return inputs;
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        List<EntryIngredient> outputs = new ArrayList<>();

        // While f_91073_ is null the display reports no outputs, so the recipe's output is not
        // shown.
        if (Minecraft.m_91087_().f_91073_ == null) {
          return outputs;
        }

        outputs.add(EntryIngredient.of(EntryStacks.of(recipe.output())));

        return outputs;
    }
}
