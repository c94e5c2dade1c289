/*
 * Presents a cutter recipe to REI in the potato-cutting category. The items accepted by its first
 * ingredient become the inputs, and its result becomes the output.
 */
package com.obvelix.reimaginingpotatoes.compat.rei.displays;

import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.PotatoCutterREICategory;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class PotatoCuttingDisplay implements Display {
    private final PoisonousPotatoCutterRecipe recipe;

    public PotatoCuttingDisplay(PoisonousPotatoCutterRecipe recipe) {
        this.recipe = recipe;
    }

    public PoisonousPotatoCutterRecipe getRecipe() {
        return this.recipe;
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return PotatoCutterREICategory.CATEGORY;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        List<EntryIngredient> inputs = new ArrayList<>();

        // Only the first entry of m_7527_ is shown, and get(0) throws on an empty list. Each stack
        // from m_43908_ becomes a separate input entry.
        for (ItemStack item : this.recipe.m_7527_().get(0).m_43908_()){
            inputs.add(EntryIngredient.of(EntryStacks.of(item)));
        }

        return inputs;
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        List<EntryIngredient> outputs = new ArrayList<>();

        // The output is computed from m_9598_ on f_91073_. This check guards that call and leaves
        // the output list empty while f_91073_ is null.
        if (Minecraft.m_91087_().f_91073_ == null) {
          return outputs;
        }

        outputs.add(EntryIngredient.of(EntryStacks.of(this.recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()))));

        return outputs;
    }
}
