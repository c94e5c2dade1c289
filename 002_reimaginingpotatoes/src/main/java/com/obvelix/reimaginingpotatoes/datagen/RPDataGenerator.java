/*
 * Hooks the mod's data generation into Forge. gatherData runs on the mod event bus when the
 * GatherDataEvent fires and registers each of the mod's providers with the event's DataGenerator.
 * All providers share one PackOutput and one lookup future taken from the event. Every
 * registration passes event.includeServer(), so they run only when server data is being generated.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ForgeAdvancementProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The same mod id string is passed again as a literal to the block tag provider, and the entity
 * tag provider uses it too.
 */
@Mod.EventBusSubscriber(modid = "reimaginingpotatoes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RPDataGenerator {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Kept in a variable because the item tag provider below needs its m_274426_() result, so
        // this one has to be created first.
        BlockTagsProvider rpBlockTagProvider = new RPBlockTagProvider(packOutput, lookupProvider, "reimaginingpotatoes", event.getExistingFileHelper());
        generator.addProvider(event.includeServer(), rpBlockTagProvider);
        generator.addProvider(event.includeServer(), new RPWorldGenProvider(packOutput, lookupProvider));
        generator.addProvider(event.includeServer(), new RPItemTagProvider(packOutput, lookupProvider, rpBlockTagProvider.m_274426_()));
        generator.addProvider(event.includeServer(), new RPRecipeProvider(packOutput));
        generator.addProvider(event.includeServer(), new RPEntityTagProvider(packOutput, lookupProvider, event.getExistingFileHelper()));
        // Advancements go through Forge's ForgeAdvancementProvider, which takes a list of
        // sub-generators; this list holds only RPAdvancementsProvider.
        generator.addProvider(event.includeServer(), new ForgeAdvancementProvider(packOutput, lookupProvider, event.getExistingFileHelper(), List.of(new RPAdvancementsProvider())));
        generator.addProvider(event.includeServer(), new RPGlobalLootModifier(packOutput));
        generator.addProvider(event.includeServer(), new RPLootGenerator(packOutput, lookupProvider));

    }
}
