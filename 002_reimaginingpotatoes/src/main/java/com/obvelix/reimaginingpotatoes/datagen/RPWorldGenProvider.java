/*
 * Sets up the mod's world generation content for data generation. BUILDER pairs each registry key
 * with a bootstrap method that fills it, and the Forge DatapackBuiltinEntriesProvider runs those
 * methods against the supplied registry lookup and writes the entries they create.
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

public class RPWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * BUILDER is public and static, so other code can reuse the same bootstrap steps. Each
     * m_254916_ call adds one registry key with its bootstrap method, nine in total, one of them
     * Forge's BIOME_MODIFIERS key.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, PotatoConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, PotatoPlacedFeatures::bootstrap)
            .m_254916_(Registries.f_256952_, PotatoBiomes::bootstrap)
            .m_254916_(Registries.f_256944_, PotatoStructures::bootstrap)
            .m_254916_(Registries.f_256998_, StructureSetRegistry::bootstrap)
            .m_254916_(Registries.f_256948_, PotatoStructurePools::bootstrap)
            .m_254916_(Registries.f_257011_, PotatoProcessorLists::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, RPBiomeModifiers::bootstrap)
            .m_254916_(Registries.f_256787_, DimensionRegistry::bootstrap);

    public RPWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Only entries whose namespace is in this set are written, so anything a bootstrap
        // registers under another namespace is left out of the output.
        super(output, registries, BUILDER, Set.of("reimaginingpotatoes"));
    }
}
