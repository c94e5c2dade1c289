/*
 * Presents a refinery recipe to REI in the oil-lubrication category, with the recipe's two inputs
 * and its output. Its TickTimer is created during getOutputEntries, and only when f_91073_ is
 * non-null; getTickTimer gives null until then.
 */
package com.obvelix.reimaginingpotatoes.compat.rei.displays;

import com.obvelix.reimaginingpotatoes.common.recipe.PotatoRefinementRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.OilLubricationREICategory;
import com.obvelix.reimaginingpotatoes.compat.rei.TickTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.client.Minecraft;

public class OilLubricationDisplay implements Display {
    private final PotatoRefinementRecipe recipe;
    /**
     * Only this.recipe is ever stored as a key, so the map holds no more than one timer.
     */
    private final Map<PotatoRefinementRecipe, TickTimer> progressTimers = new HashMap<>();

    public OilLubricationDisplay(PotatoRefinementRecipe recipe) {
        this.recipe = recipe;

    }

    public PotatoRefinementRecipe getRecipe() {
        return this.recipe;
    }

    public TickTimer getTickTimer(PotatoRefinementRecipe recipe) {
        // Returns null for any other recipe, and for this one before getOutputEntries has added
        // its timer.
        return progressTimers.get(recipe);
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return OilLubricationREICategory.CATEGORY;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        List<EntryIngredient> inputs = new ArrayList<>();

        inputs.add(EntryIngredient.of(EntryStacks.of(recipe.getFirstInput())));
        inputs.add(EntryIngredient.of(EntryStacks.of(recipe.getSecondInput())));

        return inputs;
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        List<EntryIngredient> outputs = new ArrayList<>();

        // When f_91073_ is null, both the output and the timer are skipped.
        if (Minecraft.m_91087_().f_91073_ == null) {
          return outputs;
        }

        outputs.add(EntryIngredient.of(EntryStacks.of(recipe.getOutput())));
        // Each call replaces the timer, so its cycle starts again at 0. It then runs to 46 over
        // getRefineryTime ticks.
        progressTimers.put(recipe, new TickTimer(recipe.getRefineryTime(), 46));

        return outputs;
    }
}
