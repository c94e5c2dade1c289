/*
 * Builds the mod's configured world-generation features during data generation and registers each
 * one in the bootstrap context under a key in the reimaginingpotatoes namespace. bootstrap first
 * gets lookups for blocks, placed features and configured features. It then resolves the vanilla
 * and mod holders that later entries point to, and builds a few shared pieces: bee-hive
 * decorators, ore replacement tests and a lime peel block. After that it registers one
 * configuration per key, mixing vanilla feature types with features from FeatureRegistry. The tree
 * selector and the potato trees cross-reference placed features, so those keys must resolve in the
 * same data run or getOrThrow fails.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen;

import com.obvelix.reimaginingpotatoes.common.worldgen.util.AttachedToPotatoLeavesDecorator;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoColumnFeatureConfiguration;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoDripstoneConfiguration;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.UpwardsPotatoTrunkPlacer;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.TreePlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.BiasedToBottomInt;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.BlockPileConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DeltaFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.AcaciaFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.RuleBasedBlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.BeehiveDecorator;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

import static net.minecraft.data.worldgen.features.FeatureUtils.register;

/**
 * Holds only static keys and the bootstrap routine; nothing here keeps state between calls.
 */
public class PotatoConfiguredFeatures {
    /**
     * Each key is built once at class load through createKey. bootstrap must register a value for
     * every key, and the placed-feature side refers to these same constants.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> PILE_POTATO_FRUIT = createKey("pile_potato_fruit");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_TREE_TALL = createKey("potato_tree_tall");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_TREE = createKey("potato_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOTHER_POTATO_TREE = createKey("mother_potato_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PATCH_POTATO = createKey("patch_potato");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_FIELD = createKey("potato_field");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PATCH_DEAD_BUSH = createKey("patch_dead_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LEAF_PILE = createKey("leaf_pile");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VENOMOUS_COLUMN = createKey("venomous_column");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PARK_LANE = createKey("park_lane");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PARK_LANE_SURFACE = createKey("park_lane_surface");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ARBORETUM_TREES = createKey("arboretum_trees");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_TATERSTONE = createKey("ore_taterstone");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_AMBER = createKey("ore_amber");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_GRAVTATER = createKey("ore_gravtater");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_POISONOUS_POTATO = createKey("ore_poisonous_potato");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_CLOUD = createKey("potato_cloud");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ICE_PATCH = createKey("ice_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DISK_GRAVEL = createKey("disk_gravel");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HASH_WELL = createKey("hash_well");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_GEODE = createKey("potato_geode");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_POTATOSTONE = createKey("large_potatostone");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_DEBRIS_COLUMNS = createKey("small_debris_columns");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_POTATO_COLUMNS = createKey("large_potato_columns");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPTED_BUDS = createKey("corrputed_buds");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_SPROUTS = createKey("potato_sprouts");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POTATO_LEAF = createKey("potato_leaf");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TWISTED_POTATO = createKey("twisted_potato");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POISON = createKey("poison");

    /**
     * Called by the data generator with the configured-feature registry being built. Every
     * register call adds exactly one entry, so registering a key twice or leaving one out shows up
     * only when the registry is resolved.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        HolderGetter<Block> blocks = context.lookup(Registries.BLOCK);
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // Vanilla huge mushrooms exist only as configured features, so they are wrapped later with
        // PlacementUtils.inlinePlaced to fit the weighted list, which takes placed features.
        Holder<ConfiguredFeature<?, ?>> hugeBrownMushroom = configuredFeatures.getOrThrow(TreeFeatures.HUGE_BROWN_MUSHROOM);
        Holder<ConfiguredFeature<?, ?>> hugeRedMushroom = configuredFeatures.getOrThrow(TreeFeatures.HUGE_RED_MUSHROOM);

        // The argument is the chance that the decorator tries to place a hive on a tree. 1 means
        // every tree rolls a success, 0.5 means half of them, and 0.01 means one in a hundred. The
        // same instances are reused across several trees.
        BeehiveDecorator potatoHive = new BeehiveDecorator(1);
        BeehiveDecorator halfHive = new BeehiveDecorator(0.5f);
        BeehiveDecorator rareHive = new BeehiveDecorator(0.01f);

        // Rule tests that decide which existing blocks an ore vein may replace. The tag tests
        // cover whole stone families, while potone matches that single mod block only.
        TagMatchTest baseStoneOverworld = new TagMatchTest(BlockTags.BASE_STONE_OVERWORLD);
        TagMatchTest stoneOreReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        TagMatchTest deepslateOreReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        BlockMatchTest potone = new BlockMatchTest(BlockRegistry.POTONE);

        // Placed vanilla trees, looked up by key for the arboretum selector. Each getOrThrow
        // throws if the key can't be resolved.
        Holder<PlacedFeature> darkOakChecked = placedFeatures.getOrThrow(TreePlacements.DARK_OAK_CHECKED);
        Holder<PlacedFeature> birchChecked = placedFeatures.getOrThrow(TreePlacements.BIRCH_CHECKED);
        Holder<PlacedFeature> fancyOakChecked = placedFeatures.getOrThrow(TreePlacements.FANCY_OAK_CHECKED);
        Holder<PlacedFeature> spruceChecked = placedFeatures.getOrThrow(TreePlacements.SPRUCE_CHECKED);
        Holder<PlacedFeature> pineChecked = placedFeatures.getOrThrow(TreePlacements.PINE_CHECKED);
        Holder<PlacedFeature> acaciaChecked = placedFeatures.getOrThrow(TreePlacements.ACACIA_CHECKED);
        Holder<PlacedFeature> cherryBees005Placed = placedFeatures.getOrThrow(TreePlacements.CHERRY_BEES_005);
        Holder<PlacedFeature> cherryChecked = placedFeatures.getOrThrow(TreePlacements.CHERRY_CHECKED);
        // These two come from the mod's own placed features, which in turn place configured trees
        // registered below. The link is by key, so the order of these statements doesn't matter.
        Holder<PlacedFeature> potatoChecked = placedFeatures.getOrThrow(PotatoPlacedFeatures.POTATO_CHECKED);
        Holder<PlacedFeature> motherPotatoChecked = placedFeatures.getOrThrow(PotatoPlacedFeatures.MOTHER_POTATO_CHECKED);
        Holder<PlacedFeature> superBirchBees0002Placed = placedFeatures.getOrThrow(TreePlacements.SUPER_BIRCH_BEES_0002);
        Holder<PlacedFeature> birchBees0002Placed = placedFeatures.getOrThrow(TreePlacements.BIRCH_BEES_0002_PLACED);
        Holder<PlacedFeature> fancyOakBees0002 = placedFeatures.getOrThrow(TreePlacements.FANCY_OAK_BEES_0002);
        Holder<PlacedFeature> jungleBushPlaced = placedFeatures.getOrThrow(TreePlacements.JUNGLE_BUSH);
        Holder<PlacedFeature> megaJungleTreeChecked = placedFeatures.getOrThrow(TreePlacements.MEGA_JUNGLE_TREE_CHECKED);
        Holder<PlacedFeature> tallMangroveChecked = placedFeatures.getOrThrow(TreePlacements.TALL_MANGROVE_CHECKED);
        Holder<PlacedFeature> oakChecked = placedFeatures.getOrThrow(TreePlacements.OAK_CHECKED);
        Holder<PlacedFeature> oakBees002Placed = placedFeatures.getOrThrow(TreePlacements.OAK_BEES_002);
        Holder<PlacedFeature> superBirchBees = placedFeatures.getOrThrow(TreePlacements.SUPER_BIRCH_BEES);
        Holder<PlacedFeature> spruceOnSnow = placedFeatures.getOrThrow(TreePlacements.SPRUCE_ON_SNOW);
        Holder<PlacedFeature> oakBees0002Placed = placedFeatures.getOrThrow(TreePlacements.OAK_BEES_0002);
        Holder<PlacedFeature> jungleTreePlaced = placedFeatures.getOrThrow(TreePlacements.JUNGLE_TREE_CHECKED);
        Holder<PlacedFeature> mangroveChecked = placedFeatures.getOrThrow(TreePlacements.MANGROVE_CHECKED);
        
        // Per block, the ore feature checks these targets in list order, so stone gets the plain
        // ore and deepslate gets the deepslate variant.
        List<OreConfiguration.TargetBlockState> poisonousPotatoOres = List.of(
        OreConfiguration.target(stoneOreReplaceables, BlockRegistry.POISONOUS_POTATO_ORE.defaultBlockState()),
        OreConfiguration.target(deepslateOreReplaceables, BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE.defaultBlockState()));

        // Piles of potato fruit blocks, using the block pile feature with a single fixed block.
        register(context, PILE_POTATO_FRUIT, Feature.BLOCK_PILE, new BlockPileConfiguration(BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT)));
        
        // The largest potato tree. Compared with POTATO_TREE_TALL it uses bigger first values in
        // the trunk placer and a wider foliage radius range, and it sets higher chances on its two
        // fruit decorators (0.1 and 0.5 against 0.02 and 0.3). It also gets one guaranteed hive
        // plus six half-chance hives. TwoLayersFeatureSize(3, 0, 2) gives a limit of 3 with sizes
        // 0 below and 2 above.
        register(context, MOTHER_POTATO_TREE, Feature.TREE,
        new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(BlockRegistry.POTATO_STEM),
        new UpwardsPotatoTrunkPlacer(32, 1, 20, UniformInt.of(1, 10), 0.4F, UniformInt.of(0, 1), blocks.getOrThrow(BlockTags.LOGS), false),
        BlockStateProvider.simple(BlockRegistry.POTATO_LEAVES),
        new AcaciaFoliagePlacer(UniformInt.of(3, 4), ConstantInt.of(0)), Optional.empty(), new TwoLayersFeatureSize(3, 0, 2))
        .decorators(List.of(
        new AttachedToPotatoLeavesDecorator(0.1F, 1, 0,
        List.of(BlockStateProvider.simple(BlockRegistry.POTATO_PEDICULE.defaultBlockState()),
        BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT.defaultBlockState())), 3, List.of(Direction.DOWN), false),
        new AttachedToPotatoLeavesDecorator(0.5F, 1, 0,
        List.of(BlockStateProvider.simple(BlockRegistry.POTATO_PEDICULE.defaultBlockState()),
        BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT.defaultBlockState())), 3, List.of(Direction.DOWN), true),
        potatoHive,
        halfHive,
        halfHive,
        halfHive,
        halfHive,
        halfHive,
        halfHive)).ignoreVines().build());

        
        // Middle-sized potato tree. Each potato tree has two leaf decorators that share the same
        // pedicule-then-fruit state list and differ in their first value and their last boolean.
        // This tree adds a single half-chance hive.
        register(context, POTATO_TREE_TALL, Feature.TREE,
        new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(BlockRegistry.POTATO_STEM),
        new UpwardsPotatoTrunkPlacer(4, 20, 20, UniformInt.of(1, 8), 0.4F, UniformInt.of(0, 1), blocks.getOrThrow(BlockTags.LOGS), false),
        BlockStateProvider.simple(BlockRegistry.POTATO_LEAVES),
        new AcaciaFoliagePlacer(UniformInt.of(2, 4), ConstantInt.of(0)), Optional.empty(), new TwoLayersFeatureSize(3, 0, 2))
        .decorators(List.of(
        new AttachedToPotatoLeavesDecorator(0.02F, 1, 0,
        List.of(BlockStateProvider.simple(BlockRegistry.POTATO_PEDICULE.defaultBlockState()),
        BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT.defaultBlockState())), 3, List.of(Direction.DOWN), false),
        new AttachedToPotatoLeavesDecorator(0.3F, 1, 0,
        List.of(BlockStateProvider.simple(BlockRegistry.POTATO_PEDICULE.defaultBlockState()),
        BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT.defaultBlockState())), 3, List.of(Direction.DOWN), true),
        halfHive)).ignoreVines().build());

        // Smallest potato tree, with the lowest fruit decorator values (0.005 and 0.05) and a hive
        // on about one tree in a hundred. AcaciaFoliagePlacer takes a radius of 2 to 3 and a
        // foliage offset of 0.
        register(context, POTATO_TREE, Feature.TREE,
        new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(BlockRegistry.POTATO_STEM),
        new UpwardsPotatoTrunkPlacer(2, 1, 12, UniformInt.of(1, 6), 0.5F, UniformInt.of(0, 1), blocks.getOrThrow(BlockTags.LOGS), false),
        BlockStateProvider.simple(BlockRegistry.POTATO_LEAVES),
        new AcaciaFoliagePlacer(UniformInt.of(2, 3), ConstantInt.of(0)), Optional.empty(), new TwoLayersFeatureSize(3, 0, 2))
        .decorators(List.of(
        new AttachedToPotatoLeavesDecorator(0.005F, 1, 0,
        List.of(BlockStateProvider.simple(BlockRegistry.POTATO_PEDICULE.defaultBlockState()),
        BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT.defaultBlockState())), 3, List.of(Direction.DOWN), false),
        new AttachedToPotatoLeavesDecorator(0.05F, 1, 0,
        List.of(BlockStateProvider.simple(BlockRegistry.POTATO_PEDICULE.defaultBlockState()),
        BlockStateProvider.simple(BlockRegistry.POTATO_FRUIT.defaultBlockState())), 3, List.of(Direction.DOWN), true),
        rareHive)).ignoreVines().build());
        
        // Lime peels, looked up from the colour map. The leaf pile and venomous column filters
        // below use this block.
        Block limegreenPeels = BlockRegistry.POTATO_PEELS_BLOCK_MAP.get(DyeColor.LIME);
        // Weighted potato crops and flowers, tried 128 times per patch. simplePatchConfiguration
        // also requires an empty target with one of the three listed blocks beneath it. The
        // weights add up to 1+2+...+8 = 36 for the crop ages plus 5 for the flower, which makes
        // 41. Fully grown potatoes (age 7) therefore come up 8/41 of the time, and age 0 only
        // 1/41.
        register(context, PATCH_POTATO, Feature.RANDOM_PATCH, FeatureUtils.simplePatchConfiguration(Feature.SIMPLE_BLOCK,
            new SimpleBlockConfiguration(new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder()
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 0), 1)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 1), 2)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 2), 3)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 3), 4)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 4), 5)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 5), 6)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 6), 7)
            .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 7), 8)
            .add(BlockRegistry.POTATO_FLOWER.defaultBlockState(), 5))),
            List.of(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, BlockRegistry.GRAVTATER), 128));

        // Custom feature that needs no configuration, so it gets the shared empty configuration.
        register(context, POTATO_FIELD, FeatureRegistry.POTATO_FIELD, FeatureConfiguration.NONE);

        // Dead bushes with only 4 tries per patch. grassPatch places them only into air.
        register(context, PATCH_DEAD_BUSH, Feature.RANDOM_PATCH, grassPatch(BlockStateProvider.simple(Blocks.DEAD_BUSH), 4));

        // Ten tries, each a column of lime peels 1 to 3 tall that is biased toward 1. A column
        // goes down only where the spot is lime peels or air and the block below is not air, so
        // piles never float.
        register(context, LEAF_PILE, Feature.RANDOM_PATCH, FeatureUtils.simpleRandomPatchConfiguration(10, PlacementUtils.inlinePlaced(
        Feature.BLOCK_COLUMN, BlockColumnConfiguration.simple(BiasedToBottomInt.of(1,3), BlockStateProvider.simple(limegreenPeels)),
        BlockPredicateFilter.forPredicate(BlockPredicate.allOf(BlockPredicate.matchesBlocks(limegreenPeels, Blocks.AIR), 
        BlockPredicate.not(BlockPredicate.matchesBlocks(new Vec3i(0, -1, 0), Blocks.AIR)))))));

        // Thirty tries. Each builds upward a gravtater stem of 1 to 3 blocks topped by exactly one
        // vicious potato, filling air only. The true flag gives the top layer priority: if space
        // runs out, the stem is cut shorter first so the vicious potato is still placed. The
        // placement filter is the same one LEAF_PILE uses.
        register(context, VENOMOUS_COLUMN, Feature.RANDOM_PATCH, FeatureUtils.simpleRandomPatchConfiguration(30, PlacementUtils.inlinePlaced(
        Feature.BLOCK_COLUMN, new BlockColumnConfiguration(List.of(BlockColumnConfiguration.layer(BiasedToBottomInt.of(1,3), BlockStateProvider.simple(BlockRegistry.GRAVTATER)), 
        BlockColumnConfiguration.layer(ConstantInt.of(1), BlockStateProvider.simple(BlockRegistry.VICIOUS_POTATO))), Direction.UP, BlockPredicate.ONLY_IN_AIR_PREDICATE, true),
        BlockPredicateFilter.forPredicate(BlockPredicate.allOf(BlockPredicate.matchesBlocks(limegreenPeels, Blocks.AIR), 
        BlockPredicate.not(BlockPredicate.matchesBlocks(new Vec3i(0, -1, 0), Blocks.AIR)))))));

        // Two separate custom features with empty configuration. The lane and its surface are
        // registered under distinct keys so they can be placed independently.
        register(context, PARK_LANE_SURFACE, FeatureRegistry.PARK_LANE_SURFACE, FeatureConfiguration.NONE);
        register(context, PARK_LANE, FeatureRegistry.PARK_LANE, FeatureConfiguration.NONE);

        // The random selector goes through the list in order and places the first entry whose own
        // chance roll succeeds. If every roll fails, it places oakChecked as the default. Later
        // entries are only reached after all earlier rolls fail, so each one's real share is below
        // its listed chance. For example, the mother potato tree at 0.003 sits last among 25
        // entries.
        register(context, ARBORETUM_TREES, Feature.RANDOM_SELECTOR,new RandomFeatureConfiguration(
        List.of(new WeightedPlacedFeature(oakChecked, 0.05F), new WeightedPlacedFeature(birchChecked, 0.05F), new WeightedPlacedFeature(fancyOakChecked, 0.05F), new WeightedPlacedFeature(spruceChecked, 0.05F), 
        new WeightedPlacedFeature(pineChecked, 0.05F), new WeightedPlacedFeature(acaciaChecked, 0.05F), new WeightedPlacedFeature(cherryChecked, 0.02F),
        new WeightedPlacedFeature(potatoChecked, 0.02F), new WeightedPlacedFeature(jungleBushPlaced, 0.02F), new WeightedPlacedFeature(jungleTreePlaced, 0.05F),
        new WeightedPlacedFeature(mangroveChecked, 0.02F), new WeightedPlacedFeature(PlacementUtils.inlinePlaced(hugeBrownMushroom), 0.025F), 
        new WeightedPlacedFeature(PlacementUtils.inlinePlaced(hugeRedMushroom), 0.025F), new WeightedPlacedFeature(cherryBees005Placed, 0.02F), new WeightedPlacedFeature(superBirchBees0002Placed, 0.05F), 
        new WeightedPlacedFeature(birchBees0002Placed, 0.05F), new WeightedPlacedFeature(fancyOakBees0002, 0.05F), new WeightedPlacedFeature(oakBees002Placed, 0.05F), 
        new WeightedPlacedFeature(superBirchBees, 0.05F), new WeightedPlacedFeature(spruceOnSnow, 0.05F), new WeightedPlacedFeature(oakBees0002Placed, 0.05F), 
        new WeightedPlacedFeature(tallMangroveChecked, 0.01F), new WeightedPlacedFeature(darkOakChecked, 0.01F), new WeightedPlacedFeature(megaJungleTreeChecked, 0.01F),
        new WeightedPlacedFeature(motherPotatoChecked, 0.003F)), 
        oakChecked));

        // Both ores use potone as their only replaceable block, with vein sizes 6 and 33. Outside
        // potone these veins place nothing.
        register(context, ORE_AMBER, Feature.ORE, new OreConfiguration(potone,
        BlockRegistry.RESIN_ORE.defaultBlockState(), 6));

        register(context, ORE_TATERSTONE, Feature.ORE, new OreConfiguration(potone,
        BlockRegistry.TATERSTONE.defaultBlockState(), 33));

        // Large gravtater veins of size 33 in any overworld base stone.
        register(context, ORE_GRAVTATER, Feature.ORE, new OreConfiguration(baseStoneOverworld,
        BlockRegistry.GRAVTATER.defaultBlockState(), 33));

        // Vein size 9, using the two-target list so one vein can cross from stone into deepslate.
        register(context, ORE_POISONOUS_POTATO, Feature.ORE, new OreConfiguration(poisonousPotatoOres,9));

        // Packed ice disks with a radius of 2 to 3 and a half-height of 1. They replace only the
        // listed ground blocks, which include snow and ice themselves.
        register(context, ICE_PATCH, Feature.DISK, new DiskConfiguration(RuleBasedBlockStateProvider.simple(Blocks.PACKED_ICE),
        BlockPredicate.matchesBlocks(List.of(Blocks.DIRT, BlockRegistry.TERREDEPOMME, Blocks.GRASS_BLOCK,BlockRegistry.PEELGRASS_BLOCK, 
        BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, Blocks.PODZOL, Blocks.COARSE_DIRT, Blocks.MYCELIUM, Blocks.SNOW_BLOCK, Blocks.ICE)), UniformInt.of(2, 3), 1));

        // Gravel disks with a radius of 2 to 5 and a half-height of 2. They replace a narrower
        // ground set than the ice patch: only dirt, grass and the mod's soils.
        register(context, DISK_GRAVEL, Feature.DISK, new DiskConfiguration(RuleBasedBlockStateProvider.simple(Blocks.GRAVEL),
        BlockPredicate.matchesBlocks(List.of(Blocks.DIRT, Blocks.GRASS_BLOCK, BlockRegistry.TERREDEPOMME,
        BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK)), UniformInt.of(2, 5), 2));

        // Custom cloud feature. The only block state it is given is floatato.
        register(context, POTATO_CLOUD, FeatureRegistry.CLOUD, new BlockStateConfiguration(BlockRegistry.FLOATATO.defaultBlockState()));

        // Registered through the overload without a configuration argument, which uses the empty
        // configuration, like the other custom features without settings.
        register(context, HASH_WELL, FeatureRegistry.HASH_WELL);

        // Layers from the inside out: air filling, terredepomme inner shell with poisonous potato
        // blocks as the alternate inner layer and as the buds placed inside, then granite and
        // cobblestone. The four increasing values 1.7, 2.2, 3.2 and 4.2 are the layer thresholds.
        // Cracks appear with chance 0.95 at base size 2.0. The 0.35 and 0.083 chances control
        // inner placements and the alternate inner layer. Because the flag is true, placements
        // appear only on the alternate layer.
        register(context, POTATO_GEODE, Feature.GEODE, new GeodeConfiguration(
        new GeodeBlockSettings(BlockStateProvider.simple(Blocks.AIR), BlockStateProvider.simple(BlockRegistry.TERREDEPOMME), BlockStateProvider.simple(BlockRegistry.POISONOUS_POTATO_BLOCK),
        BlockStateProvider.simple(Blocks.GRANITE), BlockStateProvider.simple(Blocks.COBBLESTONE), List.of(BlockRegistry.POISONOUS_POTATO_BLOCK.defaultBlockState()),
        BlockTags.FEATURES_CANNOT_REPLACE, BlockTags.GEODE_INVALID_BLOCKS), new GeodeLayerSettings(1.7D, 2.2D, 3.2D, 4.2D), new GeodeCrackSettings(0.95D, 2.0D, 2), 0.35D, 0.083D,
        true, UniformInt.of(4, 6), UniformInt.of(3, 4), UniformInt.of(1, 2), -16, 16, 0.05D, 1));

        // Configuration for the mod's large dripstone feature. The last argument is cast to
        // PointedDripstoneBlock, so POTATO_BUD must be registered as that block class, or this
        // line throws ClassCastException when bootstrap runs.
        register(context, LARGE_POTATOSTONE, FeatureRegistry.LARGE_DRIPSTONE, new PotatoDripstoneConfiguration(50, UniformInt.of(6, 12), UniformFloat.of(0.4F, 2.0F), 1.0F, UniformFloat.of(0.3F, 0.9F),
        UniformFloat.of(0.6F, 0.8F), UniformFloat.of(0.2F, 0.3F), 4, 0.6F, (PointedDripstoneBlock)(BlockRegistry.POTATO_BUD)));

        // Both column sets use the mod's basalt-column feature. The ancient debris set gets a
        // fixed first value of 1 and a second of 1 to 4, while the black peel set gets 0 to 1 and
        // 2 to 15, so the peel columns come out much larger.
        register(context, SMALL_DEBRIS_COLUMNS, FeatureRegistry.BASALT_COLUMNS, new PotatoColumnFeatureConfiguration(Blocks.ANCIENT_DEBRIS.defaultBlockState(), ConstantInt.of(1), UniformInt.of(1, 4)));
        register(context, LARGE_POTATO_COLUMNS, FeatureRegistry.BASALT_COLUMNS, new PotatoColumnFeatureConfiguration(BlockRegistry.POTATO_PEELS_BLOCK_MAP.get(DyeColor.BLACK).defaultBlockState(), UniformInt.of(0, 1), UniformInt.of(2, 15)));

        // Ground cover placed by the nether forest vegetation feature with spread width 8 and
        // spread height 4. The weights add up to 24, so sprouts come up 2/24 of the time. The
        // plain potato entry is the crop at its default age.
        register(context, POTATO_SPROUTS, Feature.NETHER_FOREST_VEGETATION, new NetherForestVegetationConfig(new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder()
        .add(BlockRegistry.POTATO_SPROUTS.defaultBlockState(), 2)
        .add(Blocks.POTATOES.defaultBlockState(), 4)
        .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 4), 5)
        .add(Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 7), 5)
        .add(Blocks.SHORT_GRASS.defaultBlockState(), 5)
        .add(Blocks.TALL_GRASS.defaultBlockState(), 3)), 8, 4));
        
        // TwistingVinesConfig's three values are spread width 8, spread height 4 and max height
        // 12, in that order. They are passed to the mod's bud feature.
        register(context, CORRUPTED_BUDS, FeatureRegistry.POTATO_BUDS, new TwistingVinesConfig(8,4,12));

        // Places a single potato leaves block where it is run, with no checks of its own. Any
        // filtering has to come from its placement.
        register(context, POTATO_LEAF, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(
        BlockStateProvider.simple(BlockRegistry.POTATO_LEAVES)));

        // Another custom feature with no settings.
        register(context, TWISTED_POTATO, FeatureRegistry.TWISTED_POTATO);

        // Delta pools with a size of 3 to 7 and a rim of 0 to 2. They are filled with waterlogged
        // light blocks, which look like water but also give light, and rimmed with slime blocks.
        register(context, POISON, Feature.DELTA_FEATURE, new DeltaFeatureConfiguration(Blocks.LIGHT.defaultBlockState().setValue(LightBlock.WATERLOGGED, true),
        Blocks.SLIME_BLOCK.defaultBlockState(), UniformInt.of(3, 7), UniformInt.of(0, 2)));
    }

    /**
     * Wraps one block provider into a random patch with the given number of tries. onlyWhenEmpty
     * means each try places a block only into air and never overwrites.
     */
    private static RandomPatchConfiguration grassPatch(BlockStateProvider stateProvider, int tries) {
        return FeatureUtils.simpleRandomPatchConfiguration(tries, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(stateProvider)));
    }

    /**
     * Builds a configured-feature key in the reimaginingpotatoes namespace. The id is the name
     * exactly as passed, and data files and placed features must use that same string.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> createKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }
}
