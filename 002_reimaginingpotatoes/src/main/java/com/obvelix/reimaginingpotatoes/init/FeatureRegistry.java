/*
 * Registers the mod's world-generation building blocks: features, a trunk placer, a tree
 * decorator, placement modifiers and a structure processor. Each kind goes into its own deferred
 * register. Each entry ties a namespaced id to a class or codec, so that data files naming that id
 * can be decoded into it. All five DeferredRegister fields are declared first, because the later
 * static fields call register on them while the class initializes. Each register must also be
 * attached to the mod event bus for its entries to exist.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.AttachedToPotatoLeavesDecorator;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.CloudFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.CloudPlacement;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.ExtendedCountOnEveryLayerPlacement;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.HashWellFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.ParkLaneFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.ParkLaneSurfaceFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoBlockAgeProcessor;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoBudsFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoColumnFeatureConfiguration;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoColumnsFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoDripstoneConfiguration;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoDripstoneFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoFieldFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.TwistedPotatoFeature;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.UpwardsPotatoTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class FeatureRegistry {
    /**
     * Each registry type needs its own DeferredRegister, and all five share the mod namespace. An
     * id only has to be unique within its own registry. That is why "cloud" can name both a
     * feature and a placement modifier further down without a clash.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "reimaginingpotatoes");
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_FEATURES = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "reimaginingpotatoes");
    public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATORS = DeferredRegister.create(Registries.TREE_DECORATOR_TYPE, "reimaginingpotatoes");
    public static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIERS = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, "reimaginingpotatoes");
    public static final DeferredRegister<StructureProcessorType<?>> STRUCTURE_PROCESSORS = DeferredRegister.create(Registries.STRUCTURE_PROCESSOR, "reimaginingpotatoes");
    /**
     * TreeDecoratorType and TrunkPlacerType only wrap a codec. Registering them lets tree
     * configuration files name reimaginingpotatoes:attached_to_potato_leaves or
     * reimaginingpotatoes:upwards_branching_trunk_placer and have the matching codec decode their
     * parameters.
     */
    public static final RegistryObject<TreeDecoratorType<AttachedToPotatoLeavesDecorator>> ATTACHED_TO_POTATO_LEAVES = FeatureRegistry.TREE_DECORATORS.register("attached_to_potato_leaves", () -> new TreeDecoratorType<>(AttachedToPotatoLeavesDecorator.CODEC));
    public static final RegistryObject<TrunkPlacerType<UpwardsPotatoTrunkPlacer>> UPWARDS_BRANCHING_POTATO_TRUNK_PLACER = FeatureRegistry.TRUNK_FEATURES.register("upwards_branching_trunk_placer", () -> new TrunkPlacerType<>(UpwardsPotatoTrunkPlacer.CODEC));

    /**
     * A feature's constructor takes the codec for its configuration type. CLOUD reads a single
     * block state from data, while the NoneFeatureConfiguration features below take no parameters
     * from data.
     */
    public static final RegistryObject<Feature<BlockStateConfiguration>> CLOUD = FEATURES.register("cloud", () -> new CloudFeature(BlockStateConfiguration.CODEC));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> HASH_WELL = FEATURES.register("hash_well", () -> new HashWellFeature(NoneFeatureConfiguration.CODEC));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> PARK_LANE_SURFACE = FEATURES.register("park_lane_surface", () -> new ParkLaneSurfaceFeature(NoneFeatureConfiguration.CODEC));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> PARK_LANE = FEATURES.register("park_lane", () -> new ParkLaneFeature(NoneFeatureConfiguration.CODEC));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> POTATO_FIELD = FEATURES.register("potato_field", () -> new PotatoFieldFeature(NoneFeatureConfiguration.CODEC));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> TWISTED_POTATO = FEATURES.register("twisted_potato", () -> new TwistedPotatoFeature(NoneFeatureConfiguration.CODEC));
    /**
     * These ids match vanilla feature names, but they live under the reimaginingpotatoes
     * namespace. They therefore add new entries rather than replacing minecraft:large_dripstone or
     * minecraft:basalt_columns, and data files must use the mod prefix to reach them.
     */
    public static final RegistryObject<Feature<PotatoDripstoneConfiguration>> LARGE_DRIPSTONE = FeatureRegistry.FEATURES.register("large_dripstone", () -> new PotatoDripstoneFeature(PotatoDripstoneConfiguration.CODEC));
    /**
     * PotatoColumnsFeature is configured through PotatoColumnFeatureConfiguration.CODEC.
     */
    public static final RegistryObject<Feature<PotatoColumnFeatureConfiguration>> BASALT_COLUMNS = FeatureRegistry.FEATURES.register("basalt_columns", () -> new PotatoColumnsFeature(PotatoColumnFeatureConfiguration.CODEC));
    /**
     * PotatoBudsFeature reuses the vanilla TwistingVinesConfig codec for its settings rather than
     * a config class of its own.
     */
    public static final RegistryObject<Feature<TwistingVinesConfig>> POTATO_BUDS = FeatureRegistry.FEATURES.register("potato_buds", () -> new PotatoBudsFeature(TwistingVinesConfig.CODEC));

    /**
     * These fields call the static helpers during class initialization. That works only because
     * PLACEMENT_MODIFIERS and STRUCTURE_PROCESSORS are declared above. If either register moved
     * below these lines, it would still be null here and registration would throw.
     */
    public static final RegistryObject<PlacementModifierType<CloudPlacement>> CLOUD_PLACEMENT = registerPlacementModifier("cloud", CloudPlacement.CODEC);
    public static final RegistryObject<PlacementModifierType<ExtendedCountOnEveryLayerPlacement>> EXTENDED_COUNT_ON_EVERY_LAYER = registerPlacementModifier("extended_count_on_every_layer", ExtendedCountOnEveryLayerPlacement.CODEC);

    /**
     * Registered as reimaginingpotatoes:potato_block_age. This is the id structure processor lists
     * in data use to pick PotatoBlockAgeProcessor.CODEC.
     */
    public static final RegistryObject<StructureProcessorType<PotatoBlockAgeProcessor>> BLOCK_AGE = registerStructureProcessor("potato_block_age", PotatoBlockAgeProcessor.CODEC);

    /**
     * The outer lambda is the supplier that DeferredRegister calls at registration time. The inner
     * lambda implements StructureProcessorType's single method and returns the captured codec. So
     * each registered type is just a holder for that codec.
     */
    private static <T extends StructureProcessor> RegistryObject<StructureProcessorType<T>> registerStructureProcessor(String name, MapCodec<T> codec) {
        return FeatureRegistry.STRUCTURE_PROCESSORS.register(name, () -> () -> codec);
    }

    /**
     * This uses the same two-level lambda pattern as registerStructureProcessor. The inner lambda
     * serves as the PlacementModifierType whose codec decodes the modifier from placed-feature
     * data.
     */
    private static <T extends PlacementModifier> RegistryObject<PlacementModifierType<T>> registerPlacementModifier(String name, MapCodec<T> codec) {
        return FeatureRegistry.PLACEMENT_MODIFIERS.register(name, () -> () -> codec);
    }
}
