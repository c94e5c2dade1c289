/*
 * Presents a refinery recipe to REI in the oil-extraction category, with the recipe's two inputs
 * and its output. It also keeps a TickTimer that can be read back through getTickTimer. That timer
 * exists only after getOutputEntries has run while f_91073_ was non-null. Before that,
 * getTickTimer returns null.
 */
package com.obvelix.reimaginingpotatoes.compat.rei.displays;

import com.obvelix.reimaginingpotatoes.common.recipe.PotatoRefinementRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.OilExtractionREICategory;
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

public class OilExtractionDisplay implements Display {
    private final PotatoRefinementRecipe recipe;
    /**
     * Although keyed by recipe, only this.recipe is ever put here, so the map holds at most one
     * timer.
     */
    private final Map<PotatoRefinementRecipe, TickTimer> progressTimers = new HashMap<>();

    public OilExtractionDisplay(PotatoRefinementRecipe recipe) {
        this.recipe = recipe;

    }

    public PotatoRefinementRecipe getRecipe() {
        return this.recipe;
    }

    public TickTimer getTickTimer(PotatoRefinementRecipe recipe) {
        // Returns null for any recipe not equal to the stored one, and for the stored one until
        // getOutputEntries has added its timer.
        return progressTimers.get(recipe);
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return OilExtractionREICategory.CATEGORY;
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

        // Returning early here also skips creating the timer below.
        if (Minecraft.m_91087_().f_91073_ == null) {
          return outputs;
        }

        outputs.add(EntryIngredient.of(EntryStacks.of(recipe.getOutput())));
        // A new timer is put on every call, replacing the old one and restarting its cycle. Each
        // cycle lasts getRefineryTime ticks and counts from 0 to 46.
        progressTimers.put(recipe, new TickTimer(recipe.getRefineryTime(), 46));

        return outputs;
    }
}
