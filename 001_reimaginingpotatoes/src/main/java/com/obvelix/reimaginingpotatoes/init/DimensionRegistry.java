/*
 * Holds the registry keys for the potato dimension, each at reimaginingpotatoes:potato in the
 * level stem, dimension and dimension type registries. Its bootstrap registers that dimension
 * type's settings through a bootstrap context.
 */
package com.obvelix.reimaginingpotatoes.init;

import java.util.OptionalLong;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

public class DimensionRegistry {
    //The LevelStem for potato dimension
    public static final ResourceKey<LevelStem> POTATO_STEM = ResourceKey.create(Registries.LEVEL_STEM, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato"));
    //The level key to access potato dimension instance
    public static final ResourceKey<Level> POTATO_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato"));
    //Dimension type for potato world
    public static final ResourceKey<DimensionType> POTATO_DIM_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato"));

    //Effects setting for potato world
    public static final ResourceLocation POTATO_EFFECTS = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato");

    public static void bootstrap(BootstrapContext<DimensionType> context) {

        // Arguments in order: no fixed time, so the day cycle runs; skylight, no ceiling, not
        // ultra-warm, natural; coordinate scale 1.0; beds work, respawn anchors do not; min y 0
        // with height and logical height 256, covering y 0 to 255; ambient light 0.04;
        // piglin-safe, no raids, monster spawn light test 0 to 7, block light limit 0.
        context.register(POTATO_DIM_TYPE, new DimensionType(OptionalLong.empty(),
                true, false, false, true, 1.0, true,
                false, 0, 256, 256, BlockTags.INFINIBURN_OVERWORLD,
                POTATO_EFFECTS, 0.04F, new DimensionType.MonsterSettings(true, false, UniformInt.of(0, 7), 0)));
    }
}
