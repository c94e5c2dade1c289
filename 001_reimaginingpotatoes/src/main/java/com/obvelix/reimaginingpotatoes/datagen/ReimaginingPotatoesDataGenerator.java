/*
 * Generates the mod's data in three parts. onInitializeDataGenerator puts every provider into a
 * single pack. buildRegistry registers one bootstrap per dynamic registry, and their entries reach
 * the providers through the registry lookup that the pack hands them. PotatoWorldGenEntries writes
 * out those world-generation and other dynamic entries. The eight registries named in
 * buildRegistry are named again in configure, and the two lists must be kept in step: a bootstrap
 * added only to buildRegistry still fills the lookup, but its entries are never written.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoConfiguredFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoProcessorLists;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoStructurePools;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoStructureSets;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.PaintingsRegistry;
import com.obvelix.reimaginingpotatoes.init.PoisonousPotatoAdvancements;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementProvider;

/**
 * Fabric data-generation entry point. Every provider goes into one pack; the world-generation
 * bootstraps fill the registry lookup the providers receive, and the world-gen provider below writes
 * the entries they registered.
 */
public class ReimaginingPotatoesDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // One pack means all providers write into the same generated resources.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // The next five providers are built from the pack's output and the future registry lookup,
        // so tags, loot tables and recipes can refer to registered entries.
        pack.addProvider(PotatoBlockTagProvider::new);
        pack.addProvider(PotatoItemTagProvider::new);
        pack.addProvider(PotatoLootTableProvider::new);
        pack.addProvider(PotatoRecipeProvider::new);
        // Writes the entries that the bootstraps in buildRegistry create.
        pack.addProvider(PotatoWorldGenEntries::new);
        // A lambda is needed here because AdvancementProvider also takes the list of advancement
        // generators, which holds the mod's single generator.
        pack.addProvider((output, registries) -> new AdvancementProvider(output, registries, List.of(new PoisonousPotatoAdvancements())));
    }

    /**
     * One bootstrap per registry. An entry may name another registry's entry by key, e.g. a placed
     * feature its configured feature.
     */
    @Override
    public void buildRegistry(RegistrySetBuilder registryBuilder) {
        // Placed features refer to configured features, and structure sets refer to structures, by
        // key. Because of that, every registry such an entry names must also be bootstrapped here.
        registryBuilder.add(Registries.CONFIGURED_FEATURE, PotatoConfiguredFeatures::bootstrap);
        registryBuilder.add(Registries.PLACED_FEATURE, PotatoPlacedFeatures::bootstrap);
        // Structure pools can name processor lists, and structures can name pools, so these three
        // registries are bootstrapped together.
        registryBuilder.add(Registries.PROCESSOR_LIST, PotatoProcessorLists::bootstrap);
        registryBuilder.add(Registries.TEMPLATE_POOL, PotatoStructurePools::bootstrap);
        registryBuilder.add(Registries.STRUCTURE, StructureRegistry::bootstrap);
        registryBuilder.add(Registries.STRUCTURE_SET, PotatoStructureSets::bootstrap);
        // Dimension types and painting variants are dynamic registries too, so they also go
        // through this builder and not through static registration.
        registryBuilder.add(Registries.DIMENSION_TYPE, DimensionRegistry::bootstrap);
        registryBuilder.add(Registries.PAINTING_VARIANT, PaintingsRegistry::bootstrap);
    }

    /**
     * Writes the mod's entries of each registry that buildRegistry fills, one file per id.
     */
    private static class PotatoWorldGenEntries extends FabricDynamicRegistryProvider {
        /**
         * The lookup arrives through the future, after the registries that buildRegistry filled
         * have been built.
         */
        PotatoWorldGenEntries(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, registriesFuture);
        }

        @Override
        protected void configure(HolderLookup.Provider registries, Entries entries) {
            // Each line adds every entry of one registry's lookup. A registry left off this list
            // is not written, even if it was bootstrapped.
            entries.addAll(registries.lookupOrThrow(Registries.CONFIGURED_FEATURE));
            entries.addAll(registries.lookupOrThrow(Registries.PLACED_FEATURE));
            entries.addAll(registries.lookupOrThrow(Registries.PROCESSOR_LIST));
            entries.addAll(registries.lookupOrThrow(Registries.TEMPLATE_POOL));
            entries.addAll(registries.lookupOrThrow(Registries.STRUCTURE));
            entries.addAll(registries.lookupOrThrow(Registries.STRUCTURE_SET));
            // Same registry set as buildRegistry, in the same order.
            entries.addAll(registries.lookupOrThrow(Registries.DIMENSION_TYPE));
            entries.addAll(registries.lookupOrThrow(Registries.PAINTING_VARIANT));
        }

        @Override
        public String getName() {
            // Identifies this provider in the data generator's output and cache.
            return "World Gen";
        }
    }
}
