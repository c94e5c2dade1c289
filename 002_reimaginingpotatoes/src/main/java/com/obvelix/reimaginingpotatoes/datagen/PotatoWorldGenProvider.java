/*
 * Builds the mod's world generation registry entries at data generation time and writes them out
 * as datapack JSON. BUILDER maps each registry key to a bootstrap method. The parent provider runs
 * those bootstraps on top of the supplied registry lookup and writes out the result.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoConfiguredFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoProcessorLists;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoStructurePools;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoStructures;
import com.obvelix.reimaginingpotatoes.common.worldgen.biome.PotatoBiomes;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureSetRegistry;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class PotatoWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Each add pairs a registry key with the bootstrap that fills it. The biome modifier registry
     * key comes from Forge, while the dimension type and structure set entries come from this
     * mod's own registry classes.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, PotatoConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, PotatoPlacedFeatures::bootstrap)
            .add(Registries.BIOME, PotatoBiomes::bootstrap)
            .add(Registries.STRUCTURE, PotatoStructures::bootstrap)
            .add(Registries.STRUCTURE_SET, StructureSetRegistry::bootstrap)
            .add(Registries.TEMPLATE_POOL, PotatoStructurePools::bootstrap)
            .add(Registries.PROCESSOR_LIST, PotatoProcessorLists::bootstrap)
            .add(ForgeRegistries.Keys.BIOME_MODIFIERS, PotatoBiomeModifiers::bootstrap)
            .add(Registries.DIMENSION_TYPE, DimensionRegistry::bootstrap);

    public PotatoWorldGenProvider(PackOutput output,  CompletableFuture<HolderLookup.Provider> registries) {
        // Only entries whose namespace is reimaginingpotatoes are written, so vanilla entries
        // present in the lookup are not copied into the output.
        super(output, registries, BUILDER, Set.of("reimaginingpotatoes"));
    }
}
