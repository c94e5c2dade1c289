/*
 * Defines two Forge biome modifiers for data generation. registerKey builds their keys under the
 * reimaginingpotatoes namespace in the Forge biome modifier registry. bootstrap binds each key to
 * an AddFeaturesBiomeModifier that adds one placed feature to the biome set named by a
 * PotatoDimTags constant, at a fixed generation step.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class RPBiomeModifiers {
    public static final ResourceKey<BiomeModifier> POTATO_GEODE = registerKey("potato_geode");
    /**
     * The id path is ore_potato, not the field's name, so the entry is registered as
     * reimaginingpotatoes:ore_potato.
     */
    public static final ResourceKey<BiomeModifier> ORE_POISONOUS_POTATO = registerKey("ore_potato");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {

        final HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        final HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // The geode goes in at LOCAL_MODIFICATIONS and the ore at UNDERGROUND_ORES, so each
        // feature runs in a different decoration stage.
        context.m_255272_(POTATO_GEODE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(PotatoDimTags.HAS_GEODE),
                HolderSet.m_205809_(placedFeatures.m_255043_(PotatoPlacedFeatures.POTATO_GEODE_RARE)),
                GenerationStep.Decoration.LOCAL_MODIFICATIONS));
        context.m_255272_(ORE_POISONOUS_POTATO, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(PotatoDimTags.HAS_POTATO_ORE),
                HolderSet.m_205809_(placedFeatures.m_255043_(PotatoPlacedFeatures.ORE_POISONOUS_POTATO)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

    }

    /**
     * The name must be a valid resource location path, since the ResourceLocation constructor
     * rejects invalid characters.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("reimaginingpotatoes", name));
    }
}
