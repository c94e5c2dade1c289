/*
 * Registers the mod's world-generation pieces across five vanilla registries: tree decorator
 * types, trunk placer types, features, placement modifier types and a structure processor type.
 * Each registration runs in a static field initializer, so the whole set is registered the first
 * time the class initializes, which the empty registerFeature() can trigger. Codec-backed types
 * are wrapped for their registry by small generic helpers, while features are registered as
 * ready-made instances built with their configuration codec. All ids share the reimaginingpotatoes
 * namespace.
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

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

public class FeatureRegistry {

	/**
	 * The registry path is attached_top_potato_leaves, which does not match the field name. Tree
	 * configuration data must refer to it by that path.
	 */
	public static final TreeDecoratorType<AttachedToPotatoLeavesDecorator> ATTACHED_TO_LEAVES = registerDecorator("attached_top_potato_leaves", AttachedToPotatoLeavesDecorator.CODEC);
	public static final TrunkPlacerType<UpwardsPotatoTrunkPlacer> UPWARDS_BRANCHING_TRUNK_PLACER = registerTrunkPlacer("upwards_branching_trunk_placer", UpwardsPotatoTrunkPlacer.CODEC);
	/**
	 * CLOUD is the only feature here built on a block-state configuration, so it takes
	 * BlockStateConfiguration.CODEC. The five features that follow take no configuration.
	 */
	public static final Feature<BlockStateConfiguration> CLOUD = registerFeature("cloud", new CloudFeature(BlockStateConfiguration.CODEC));
	public static final Feature<NoneFeatureConfiguration> HASH_WELL = registerFeature("hash_well", new HashWellFeature(NoneFeatureConfiguration.CODEC));
	public static final Feature<NoneFeatureConfiguration> PARK_LANE_SURFACE = registerFeature("park_lane_surface", new ParkLaneSurfaceFeature(NoneFeatureConfiguration.CODEC));
	public static final Feature<NoneFeatureConfiguration> PARK_LANE = registerFeature("park_lane", new ParkLaneFeature(NoneFeatureConfiguration.CODEC));
	public static final Feature<NoneFeatureConfiguration> POTATO_FIELD = registerFeature("potato_field", new PotatoFieldFeature(NoneFeatureConfiguration.CODEC));
	public static final Feature<NoneFeatureConfiguration> TWISTED_POTATO = registerFeature("twisted_potato", new TwistedPotatoFeature(NoneFeatureConfiguration.CODEC));
	/**
	 * This shares the path cloud with the CLOUD feature without conflict, because ids only need to
	 * be unique within one registry.
	 */
	public static final PlacementModifierType<CloudPlacement> CLOUD_PLACEMENT = registerPlacement("cloud", CloudPlacement.CODEC);
	public static final PlacementModifierType<ExtendedCountOnEveryLayerPlacement> EXTENDED_COUNT_ON_EVERY_LAYER = registerPlacement("extended_count_on_every_layer", ExtendedCountOnEveryLayerPlacement.CODEC);
	/**
	 * The paths large_dripstone and basalt_columns also exist in vanilla. Here they sit in the
	 * reimaginingpotatoes namespace, so they are separate entries and do not replace the vanilla
	 * ones.
	 */
	public static final Feature<PotatoDripstoneConfiguration> LARGE_DRIPSTONE = registerFeature("large_dripstone", new PotatoDripstoneFeature(PotatoDripstoneConfiguration.CODEC));
	public static final Feature<PotatoColumnFeatureConfiguration> BASALT_COLUMNS = registerFeature("basalt_columns", new PotatoColumnsFeature(PotatoColumnFeatureConfiguration.CODEC));
	/**
	 * This feature reuses the vanilla TwistingVinesConfig codec instead of a custom configuration
	 * type.
	 */
	public static final Feature<TwistingVinesConfig> POTATO_BUDS = registerFeature("potato_buds", new PotatoBudsFeature(TwistingVinesConfig.CODEC));
	/**
	 * No field initializer reads another field, so the order of these registrations only affects
	 * registry insertion order.
	 */
	public static final StructureProcessorType<PotatoBlockAgeProcessor> BLOCK_AGE = registerStructureProcessor("potato_block_age", PotatoBlockAgeProcessor.CODEC);


	/**
	 * Unlike the other helpers, this one is public. The lambda returning the captured codec stands
	 * in for the processor type object itself.
	 */
	public static <P extends StructureProcessor> StructureProcessorType<P> registerStructureProcessor(String name, MapCodec<P> codec) {
		return Registry.register(
			BuiltInRegistries.STRUCTURE_PROCESSOR,
			ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name),
			() -> codec
		);
	}

	/**
	 * This uses the same lambda pattern as registerStructureProcessor: the placement modifier type
	 * is supplied as a function that returns the codec.
	 */
	private static <P extends PlacementModifier> PlacementModifierType<P> registerPlacement(String name, MapCodec<P> codec) {
		return Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), () -> codec);
	}

	/**
	 * The second type parameter returns the caller's exact feature class. The fields still widen
	 * it to Feature of their configuration type.
	 */
	private static <C extends FeatureConfiguration, F extends Feature<C>> F registerFeature(String name, F feature) {
		return Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), feature);
	}

	/**
	 * Decorator and trunk placer types are concrete classes, not lambdas, so this helper and the
	 * next one construct a new type object around the codec.
	 */
	private static <P extends TreeDecorator> TreeDecoratorType<P> registerDecorator(String id, MapCodec<P> codec) {
		return Registry.register(BuiltInRegistries.TREE_DECORATOR_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", id), new TreeDecoratorType<>(codec));
	}

	private static <P extends TrunkPlacer> TrunkPlacerType<P> registerTrunkPlacer(String id, MapCodec<P> codec) {
		return Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", id), new TrunkPlacerType<>(codec));
	}


	/**
	 * This overload has no body and is told apart from the private generic helper by its empty
	 * parameter list. Calling it only forces class initialization, which runs every registration
	 * above.
	 */
	public static void registerFeature() {}
}
