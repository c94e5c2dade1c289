/*
 * Generates one advancement for data generation, a tab root with a poisonous potato icon that any
 * player earns as soon as their location is checked.
 */
package com.obvelix.reimaginingpotatoes.init;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

public class PoisonousPotatoAdvancements implements AdvancementSubProvider{
    @Override
    public void generate(HolderLookup.Provider provider, Consumer<AdvancementHolder> writer){
        // The builder sets no conditions, so any position matches and the criterion is met the
        // first time the location trigger runs.
        LocationPredicate.Builder emptyLocationPredicate = LocationPredicate.Builder.location();
        // With no parent this becomes a tab root, so it needs a background; the false flags turn
        // off the toast, the chat announcement and hiding.
        Advancement.Builder.advancement().display(Items.POISONOUS_POTATO.getDefaultInstance(), Component.translatable("advancements.potato.root.title"), Component.translatable("advancements.potato.root.description"), ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/gui/advancements/backgrounds/potato.png"), AdvancementType.TASK, false, false, false).addCriterion("joined_world", PlayerTrigger.TriggerInstance.located(emptyLocationPredicate)).save(writer, "adventure/root");
    }
}
