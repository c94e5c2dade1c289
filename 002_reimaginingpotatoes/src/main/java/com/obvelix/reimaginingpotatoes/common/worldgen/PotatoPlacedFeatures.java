/*
 * Registers the mod's placed features, which decide where and how often each configured
 * world-generation feature is attempted. Static resource keys name the entries, and bootstrap
 * binds each key to a configured feature from PotatoConfiguredFeatures plus an ordered chain of
 * placement modifiers. Configured features are resolved through the bootstrap context's registry
 * lookup, so their keys must be present in that lookup when bootstrap runs. Modifiers in a chain
 * apply in order: each one turns the incoming positions into new positions or drops some, so
 * reordering the same modifiers can change the result. Private helpers build the shared ore chain
 * of count, square spread, height range and biome filter.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen;

import com.obvelix.reimaginingpotatoes.common.worldgen.util.CloudPlacement;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.ExtendedCountOnEveryLayerPlacement;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class PotatoPlacedFeatures {
  /**
   * Each key's registry id is the mod namespace plus the given path, so "potato" becomes
   * reimaginingpotatoes:potato. Renaming a path changes the generated id, not the field name.
   */
  public static final ResourceKey<PlacedFeature> POTATO_VILLAGE = registerKey("potato");
  public static final ResourceKey<PlacedFeature> PILE_POTATO_FRUIT_VILLAGE = registerKey("pile_potato_fruit");
  public static final ResourceKey<PlacedFeature> MOTHER_POTATO_TREE = registerKey("mother_potato_tree");
  public static final ResourceKey<PlacedFeature> POTATO_TREE = registerKey("potato_tree");
  public static final ResourceKey<PlacedFeature> POTATO_TREE_TALL = registerKey("potato_tree_tall");
  public static final ResourceKey<PlacedFeature> POTATO_CHECKED = registerKey("potato_checked");
  public static final ResourceKey<PlacedFeature> MOTHER_POTATO_CHECKED = registerKey("mother_potato_checked");
  public static final ResourceKey<PlacedFeature> PATCH_POTATO = registerKey("patch_potato");
  public static final ResourceKey<PlacedFeature> PATCH_POTATO_SPARSE = registerKey("patch_potato_sparse");
  public static final ResourceKey<PlacedFeature> PATCH_DEAD_BUSH_2_ALL_LEVELS = registerKey("patch_dead_bush_2_all_levels");
  public static final ResourceKey<PlacedFeature> LEAF_PILE_HASH = registerKey("leaf_pile_hash");
  public static final ResourceKey<PlacedFeature> VENOMOUS_COLUMN_HASH = registerKey("venomous_column_hash");
  public static final ResourceKey<PlacedFeature> POTATO_FIELD = registerKey("potato_field");
  public static final ResourceKey<PlacedFeature> PARK_LANE = registerKey("park_lane");
  public static final ResourceKey<PlacedFeature> PARK_LANE_SURFACE = registerKey("park_lane_surface");
  public static final ResourceKey<PlacedFeature> ARBORETUM_TREES = registerKey("arboretum_trees");
  public static final ResourceKey<PlacedFeature> POTATO_LEAF = registerKey("potato_leaf");
  public static final ResourceKey<PlacedFeature> ORE_TATERSTONE = registerKey("ore_tatterstone");
  public static final ResourceKey<PlacedFeature> ORE_AMBER = registerKey("ore_amber");
  public static final ResourceKey<PlacedFeature> ORE_GRAVTATER = registerKey("ore_gravtater");
  public static final ResourceKey<PlacedFeature> ORE_POISONOUS_POTATO = registerKey("ore_poisonous_potato");
  public static final ResourceKey<PlacedFeature> DISK_GRAVEL = registerKey("disk_gravel");
  public static final ResourceKey<PlacedFeature> POTATO_CLOUD = registerKey("potato_cloud");
  public static final ResourceKey<PlacedFeature> HASH_WELL = registerKey("hash_well");
  public static final ResourceKey<PlacedFeature> POTATO_GEODE = registerKey("potato_geode");
  public static final ResourceKey<PlacedFeature> LARGE_POTATOSTONE = registerKey("large_potatostone");
  public static final ResourceKey<PlacedFeature> SMALL_DEBRIS_COLUMNS = registerKey("small_debris_columns");
  public static final ResourceKey<PlacedFeature> LARGE_POTATO_COLUMNS = registerKey("large_potato_columns");
  public static final ResourceKey<PlacedFeature> CORRUPTED_BUDS = registerKey("corrupted_buds");
  public static final ResourceKey<PlacedFeature> POTATO_SPROUTS = registerKey("potato_sprouts");
  public static final ResourceKey<PlacedFeature> TWISTED_POTATO = registerKey("twisted_potato");
  public static final ResourceKey<PlacedFeature> POISON_POOL = registerKey("poison_pool");
  
  public static void bootstrap(BootstrapContext<PlacedFeature> context) {
    // getOrThrow on this lookup fails at bootstrap time for any configured-feature key the lookup
    // does not hold, rather than producing an empty entry.
    HolderGetter<ConfiguredFeature<?, ?>> holdergetter = context.lookup(Registries.CONFIGURED_FEATURE);
    SurfaceWaterDepthFilter.forMaxDepth(0);
    // With no count, spread or biome modifier, this chain keeps just the origin it is given, and
    // only if a default potato sprouts block could survive there. POTATO_CHECKED below uses the
    // same chain on the same tree.
    PlacementUtils.register(context, POTATO_VILLAGE, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_TREE), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    PlacementUtils.register(context, PILE_POTATO_FRUIT_VILLAGE, holdergetter.getOrThrow(PotatoConfiguredFeatures.PILE_POTATO_FRUIT));
    // Six tree attempts on every surface layer in the chunk, each dropped unless the biome lists
    // this feature and potato sprouts could survive at that spot.
    PlacementUtils.register(context, POTATO_TREE, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_TREE), CountOnEveryLayerPlacement.of(6), BiomeFilter.biome(), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    // The rarity filter runs first on the chunk's single origin, so a whole chunk is kept or
    // skipped with a 1-in-6 chance before one position per layer is produced.
    PlacementUtils.register(context, POTATO_TREE_TALL, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_TREE_TALL), RarityFilter.onAverageOnceEvery(6), CountOnEveryLayerPlacement.of(1), BiomeFilter.biome(), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    // Same chain as the tall tree, but chunks are kept with only a 1-in-48 chance.
    PlacementUtils.register(context, MOTHER_POTATO_TREE, holdergetter.getOrThrow(PotatoConfiguredFeatures.MOTHER_POTATO_TREE), RarityFilter.onAverageOnceEvery(48), CountOnEveryLayerPlacement.of(1), BiomeFilter.biome(), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    PlacementUtils.register(context, POTATO_CHECKED, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_TREE), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    PlacementUtils.register(context, MOTHER_POTATO_CHECKED, holdergetter.getOrThrow(PotatoConfiguredFeatures.MOTHER_POTATO_TREE), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    // No survival filter here, unlike the tree entries, so the patch itself decides what it can
    // place.
    PlacementUtils.register(context, PATCH_POTATO, holdergetter.getOrThrow(PotatoConfiguredFeatures.PATCH_POTATO), ExtendedCountOnEveryLayerPlacement.of(1, 2), BiomeFilter.biome());
    // Rarity comes before the layer placement, so a chunk either gets the full set of patch
    // positions (one chunk in four on average) or none.
    PlacementUtils.register(context, PATCH_POTATO_SPARSE, holdergetter.getOrThrow(PotatoConfiguredFeatures.PATCH_POTATO), RarityFilter.onAverageOnceEvery(4), ExtendedCountOnEveryLayerPlacement.of(1, 2), BiomeFilter.biome());
    PlacementUtils.register(context, PATCH_DEAD_BUSH_2_ALL_LEVELS, holdergetter.getOrThrow(PotatoConfiguredFeatures.PATCH_DEAD_BUSH), ExtendedCountOnEveryLayerPlacement.of(2, 2), BiomeFilter.biome());
    // Here rarity follows the layer placement, so each produced position is kept on its own with a
    // 1-in-4 chance, rather than the whole chunk being kept or skipped as in PATCH_POTATO_SPARSE.
    PlacementUtils.register(context, LEAF_PILE_HASH, holdergetter.getOrThrow(PotatoConfiguredFeatures.LEAF_PILE), ExtendedCountOnEveryLayerPlacement.of(1, 2), RarityFilter.onAverageOnceEvery(4), BiomeFilter.biome());
    // Same order as the leaf pile, with each position kept at 1 in 16.
    PlacementUtils.register(context, VENOMOUS_COLUMN_HASH, holdergetter.getOrThrow(PotatoConfiguredFeatures.VENOMOUS_COLUMN), ExtendedCountOnEveryLayerPlacement.of(1, 2), RarityFilter.onAverageOnceEvery(16), BiomeFilter.biome());
    PlacementUtils.register(context, POTATO_FIELD, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_FIELD), ExtendedCountOnEveryLayerPlacement.of(8, 2), BiomeFilter.biome());
    PlacementUtils.register(context, PARK_LANE, holdergetter.getOrThrow(PotatoConfiguredFeatures.PARK_LANE), ExtendedCountOnEveryLayerPlacement.of(2, 2), BiomeFilter.biome());
    PlacementUtils.register(context, PARK_LANE_SURFACE, holdergetter.getOrThrow(PotatoConfiguredFeatures.PARK_LANE_SURFACE), BiomeFilter.biome());
    // countExtra(50, 0.1F, 1) gives 50 attempts, or 51 in one chunk out of ten. The vanilla tree
    // chain then adds square spread, a surface-water depth check, a heightmap position and the
    // biome filter.
    PlacementUtils.register(context, ARBORETUM_TREES, holdergetter.getOrThrow(PotatoConfiguredFeatures.ARBORETUM_TREES), VegetationPlacements.treePlacement(PlacementUtils.countExtra(50, 0.1F, 1)));
    // Fourteen attempts per chunk, with Y drawn evenly from 5 to 81.
    PlacementUtils.register(context, ORE_TATERSTONE, holdergetter.getOrThrow(PotatoConfiguredFeatures.ORE_TATERSTONE),
      commonOrePlacement(14, HeightRangePlacement.uniform(VerticalAnchor.absolute(5), VerticalAnchor.absolute(81))));
    // The triangle range makes Y most likely at the midpoint of -60 and 80, which is 10, thinning
    // out toward both ends.
    PlacementUtils.register(context, ORE_AMBER, holdergetter.getOrThrow(PotatoConfiguredFeatures.ORE_AMBER),
      commonOrePlacement(20, HeightRangePlacement.triangle(VerticalAnchor.absolute(-60), VerticalAnchor.absolute(80))));
    // The range runs from the world's bottom to its top, so this ore can be attempted at any
    // height.
    PlacementUtils.register(context, ORE_GRAVTATER, holdergetter.getOrThrow(PotatoConfiguredFeatures.ORE_GRAVTATER),
      commonOrePlacement(14, HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.top())));
    // Triangle range from -24 to 56, most likely near 16.
    PlacementUtils.register(context, ORE_POISONOUS_POTATO, holdergetter.getOrThrow(PotatoConfiguredFeatures.ORE_POISONOUS_POTATO),
      commonOrePlacement(10, HeightRangePlacement.triangle(VerticalAnchor.absolute(-24), VerticalAnchor.absolute(56))));
    // This disk is spread over every surface layer, like the trees, and likewise needs a spot
    // where potato sprouts could survive.
    PlacementUtils.register(context, DISK_GRAVEL, holdergetter.getOrThrow(PotatoConfiguredFeatures.DISK_GRAVEL), RarityFilter.onAverageOnceEvery(48), CountOnEveryLayerPlacement.of(1), BiomeFilter.biome(), PlacementUtils.filteredByBlockSurvival(BlockRegistry.POTATO_SPROUTS));
    // One chunk in ten on average. The chunk origin is moved to a random X and Z inside the chunk
    // before CloudPlacement receives it, and the biome filter runs last on whatever position comes
    // out.
    PlacementUtils.register(context, POTATO_CLOUD, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_CLOUD), RarityFilter.onAverageOnceEvery(10), InSquarePlacement.spread(), new CloudPlacement(), BiomeFilter.biome());
    // Count comes first, so each layer position is kept separately with a 1-in-100 chance.
    PlacementUtils.register(context, HASH_WELL, holdergetter.getOrThrow(PotatoConfiguredFeatures.HASH_WELL), CountOnEveryLayerPlacement.of(1), RarityFilter.onAverageOnceEvery(100), BiomeFilter.biome());
    // About one chunk in 18 gets a geode, with Y drawn evenly from six blocks above the world
    // bottom up to 30.
    PlacementUtils.register(context, POTATO_GEODE, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_GEODE), RarityFilter.onAverageOnceEvery(18), InSquarePlacement.spread(), HeightRangePlacement.uniform(VerticalAnchor.aboveBottom(6), VerticalAnchor.absolute(30)), BiomeFilter.biome());
    // UniformInt.of(5, 10) draws 5 to 10 attempts per chunk, bounds included. Each attempt is
    // spread in the chunk and given a height between the bottom and the maximum terrain height.
    PlacementUtils.register(context, LARGE_POTATOSTONE, holdergetter.getOrThrow(PotatoConfiguredFeatures.LARGE_POTATOSTONE), CountPlacement.of(UniformInt.of(5, 10)), InSquarePlacement.spread(), PlacementUtils.RANGE_BOTTOM_TO_MAX_TERRAIN_HEIGHT, BiomeFilter.biome());
    PlacementUtils.register(context, SMALL_DEBRIS_COLUMNS, holdergetter.getOrThrow(PotatoConfiguredFeatures.SMALL_DEBRIS_COLUMNS), CountOnEveryLayerPlacement.of(1), RarityFilter.onAverageOnceEvery(3), BiomeFilter.biome());
    PlacementUtils.register(context, LARGE_POTATO_COLUMNS, holdergetter.getOrThrow(PotatoConfiguredFeatures.LARGE_POTATO_COLUMNS), CountOnEveryLayerPlacement.of(1), RarityFilter.onAverageOnceEvery(3), BiomeFilter.biome());
    // Ten attempts per chunk at any height in the world.
    PlacementUtils.register(context, CORRUPTED_BUDS, holdergetter.getOrThrow(PotatoConfiguredFeatures.CORRUPTED_BUDS), CountPlacement.of(10), InSquarePlacement.spread(), PlacementUtils.FULL_RANGE, BiomeFilter.biome());
    // The single-argument overload, with 8 as its only parameter.
    PlacementUtils.register(context, POTATO_SPROUTS, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_SPROUTS), ExtendedCountOnEveryLayerPlacement.of(8), BiomeFilter.biome());
    PlacementUtils.register(context, POTATO_LEAF, holdergetter.getOrThrow(PotatoConfiguredFeatures.POTATO_LEAF), CountOnEveryLayerPlacement.of(1), RarityFilter.onAverageOnceEvery(5), BiomeFilter.biome());
    PlacementUtils.register(context, TWISTED_POTATO, holdergetter.getOrThrow(PotatoConfiguredFeatures.TWISTED_POTATO), CountOnEveryLayerPlacement.of(1), RarityFilter.onAverageOnceEvery(13), BiomeFilter.biome());
    // POISON_POOL draws on the POISON configured feature, with 40 attempts per surface layer.
    PlacementUtils.register(context, POISON_POOL, holdergetter.getOrThrow(PotatoConfiguredFeatures.POISON), CountOnEveryLayerPlacement.of(40), BiomeFilter.biome());
  }
  
  /**
   * Builds a key in the placed-feature registry under the reimaginingpotatoes namespace, using the
   * string as the path.
   */
  public static ResourceKey<PlacedFeature> registerKey(String key) {
    return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", key));
  }
  
  /**
   * List.copyOf stores an unmodifiable copy, so later changes to the caller's list do not reach
   * the feature. A null element makes it throw.
   */
  public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuredFeature, List<PlacementModifier> placements) {
    context.register(key, new PlacedFeature(configuredFeature, List.copyOf(placements)));
  }
  
  /**
   * The varargs form wraps the array with List.of and hands it to the vanilla
   * PlacementUtils.register, not to the list overload above.
   */
  public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuredFeatures, PlacementModifier... placements) {
    PlacementUtils.register(context, key, configuredFeatures, List.of(placements));
  }

  /**
   * Each counted attempt is moved to a random X and Z in the chunk, then given a Y from the height
   * range. The biome filter comes last, so it checks the biome at the final position.
   */
  private static List<PlacementModifier> orePlacement(PlacementModifier pCountPlacement, PlacementModifier pHeightRange) {
    return List.of(pCountPlacement, InSquarePlacement.spread(), pHeightRange, BiomeFilter.biome());
  }
  
  /**
   * Wraps the count in CountPlacement, so commonOrePlacement(14, range) yields exactly 14 attempts
   * per chunk before filtering.
   */
  private static List<PlacementModifier> commonOrePlacement(int pCount, PlacementModifier pHeightRange) {
    return orePlacement(CountPlacement.of(pCount), pHeightRange);
  }
}
