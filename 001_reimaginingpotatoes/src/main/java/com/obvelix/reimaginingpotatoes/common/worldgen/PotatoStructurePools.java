/*
 * Builds the structure template pools for a colosseum and for a potato village with a rarer zombie
 * variant, as data-generation bootstrap entries in the reimaginingpotatoes namespace. bootstrap
 * first resolves the processor lists, placed features and fallback pools it needs from the
 * context, then registers each pool with a weighted list of pieces. Each piece comes from the
 * legacy or single helpers, which return a function from a projection to an element naming a
 * template in this namespace and a processor list. The pool's own projection is applied to those
 * functions when the pool is built. createKey and register turn a path into a template-pool
 * registry key, so pools can refer to one another by key, as the street and house pools do through
 * the terminators fallback.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.data.worldgen.placement.VillagePlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.pools.LegacySinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Static holder with no instance state; the only shared values are the constant keys and the EMPTY
 * processor holder.
 */
public class PotatoStructurePools {
    /**
     * A direct holder, not bound to any registry key, around a processor list with no processors.
     * Every element built by the one-argument legacy or single overloads shares it, so those
     * templates are placed without block changes.
     */
    private static final Holder<StructureProcessorList> EMPTY = Holder.direct(new StructureProcessorList(List.of()));

    /**
     * Every key lands in the template-pool registry under the reimaginingpotatoes namespace. For
     * example, "colosseum/starts" becomes the pool key reimaginingpotatoes:colosseum/starts.
     */
    public static ResourceKey<StructureTemplatePool> createKey(String name) {
        // fromNamespaceAndPath rejects characters that are not valid in a resource path, so pool
        // names must stay lowercase with slashes, digits and underscores as used throughout
        // bootstrap.
        return ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    /**
     * Kept private because it is only used inside bootstrap: as the fallback of the street and
     * house pools, and as the key the terminator pieces are registered under near the end.
     */
    private static final ResourceKey<StructureTemplatePool> TERMINATORS_KEY = createKey("village/potato/terminators");

    /**
     * Key of the colosseum start pool, which bootstrap registers with one entry, so that entry is
     * always the piece picked from it.
     */
    public static final ResourceKey<StructureTemplatePool> COLOSSEUM_START = createKey("colosseum/starts");

    /**
     * Key of the village start pool, whose weights decide between a normal and a zombie village.
     */
    public static final ResourceKey<StructureTemplatePool> POTATO_VILLAGE_START = createKey("village/potato/town_centers");

    /**
     * All lookups happen before the pools that use them are built, because the
     * StructureTemplatePool constructor needs the fallback holder and the processor holders up
     * front. Each pool name becomes a registry key, so a name must be registered only once within
     * this method.
     */
    @SuppressWarnings("deprecation")
    public static void bootstrap(BootstrapContext<StructureTemplatePool> context) {
        // Colosseum
        Holder.Reference<StructureProcessorList> colosseumVeins = context.lookup(Registries.PROCESSOR_LIST).getOrThrow(PotatoProcessorLists.COLOSSEUM_VEINS);
        // Fallback shared by every colosseum pool. The start pool below looks up Pools.EMPTY again
        // instead of reusing this variable, but it resolves the same key and so gives the same
        // pool.
        Holder.Reference<StructureTemplatePool> emptyPool = context.lookup(Registries.TEMPLATE_POOL).getOrThrow(Pools.EMPTY);
        // Registered through context.register directly because its key is a constant rather than a
        // path passed to register. Its single entry of weight 1 means big_air_full is chosen every
        // time, with the veins list looked up again under the same key as colosseumVeins.
        context.register(COLOSSEUM_START, new StructureTemplatePool(context.lookup(Registries.TEMPLATE_POOL).getOrThrow(Pools.EMPTY), List.of(
                Pair.of(single("colosseum/treasure/big_air_full", context.lookup(Registries.PROCESSOR_LIST).getOrThrow(PotatoProcessorLists.COLOSSEUM_VEINS)), 1))
                , StructureTemplatePool.Projection.RIGID));
        // The three mob pools use the one-argument single, so their templates go through EMPTY and
        // get none of the colosseum veins processing applied to the building pieces.
        register(context, "colosseum/mobs/toxifin", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/mobs/toxifin"), 1)), StructureTemplatePool.Projection.RIGID));
        // Same shape as toxifin: one template, weight 1, no processors.
        register(context, "colosseum/mobs/plaguewhale", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/mobs/plaguewhale"), 1)), StructureTemplatePool.Projection.RIGID));
        // Same shape as toxifin: one template, weight 1, no processors.
        register(context, "colosseum/mobs/mega_spud", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/mobs/mega_spud"), 1)), StructureTemplatePool.Projection.RIGID));

        // A one-entry pool always yields its entry, whatever its weight. A weight only starts to
        // matter once a second entry is added to the list.
        register(context, "colosseum/treasure/bases", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/bases/lava_basin", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // One-entry pool, so lower_stairs is the only piece it can give; it is processed with
        // colosseumVeins like the other building pieces.
        register(context, "colosseum/treasure/stairs", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/stairs/lower_stairs", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Four entries at weight 1 give a total of 4, so each center variant is picked with chance
        // 1 in 4.
        register(context, "colosseum/treasure/bases/centers", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/bases/centers/center_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/bases/centers/center_1", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/bases/centers/center_2", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/bases/centers/center_3", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // One-entry pool: center_brain is always the piece taken from here.
        register(context, "colosseum/treasure/brains", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/brains/center_brain", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Two entries at weight 1: lava_wall and entrance_wall each come up half the time.
        register(context, "colosseum/treasure/walls", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/walls/lava_wall", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/entrance_wall", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Six entries at weight 1 each, so every corner or wall variant has a 1 in 6 chance.
        register(context, "colosseum/treasure/walls/outer", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/walls/outer/top_corner", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/outer/mid_corner", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/outer/bottom_corner", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/outer/outer_wall", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/outer/medium_outer_wall", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/outer/tall_outer_wall", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Four bottom walls at weight 1 each give 1 in 4 apiece.
        register(context, "colosseum/treasure/walls/bottom", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/walls/bottom/wall_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/bottom/wall_1", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/bottom/wall_2", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/bottom/wall_3", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Three mid walls at equal weight give 1 in 3 apiece.
        register(context, "colosseum/treasure/walls/mid", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/walls/mid/wall_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/mid/wall_1", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/mid/wall_2", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // main_entrance competes equally with two plain top walls, so it is picked 1 time in 3.
        register(context, "colosseum/treasure/walls/top", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/walls/top/main_entrance", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/top/wall_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/walls/top/wall_1", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Three connectors at weight 1 each give 1 in 3 apiece.
        register(context, "colosseum/treasure/connectors", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/connectors/center_to_wall_middle", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/connectors/center_to_wall_top", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/connectors/center_to_wall_top_entrance", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Two bottom corners, picked half the time each.
        register(context, "colosseum/treasure/corners/bottom", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/corners/bottom/corner_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/corners/bottom/corner_1", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Three edge pieces at equal weight give 1 in 3 each.
        register(context, "colosseum/treasure/corners/edges", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/corners/edges/bottom", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/corners/edges/middle", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/corners/edges/top", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Two middle corners, picked half the time each.
        register(context, "colosseum/treasure/corners/middle", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/corners/middle/corner_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/corners/middle/corner_1", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Two top corners, picked half the time each.
        register(context, "colosseum/treasure/corners/top", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/corners/top/corner_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/corners/top/corner_1", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // The same empty template is listed three times at weight 1, which counts as weight 3. The
        // pool total is 9, so empty comes up 3 in 9 (one third), and each bridge, the fire room
        // and the roofed bridge come up 1 in 9.
        register(context, "colosseum/treasure/extensions/large_pool", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/extensions/empty", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/empty", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/fire_room", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/large_bridge_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/large_bridge_1", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/large_bridge_2", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/large_bridge_3", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/roofed_bridge", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/empty", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Here empty is listed twice in a total of 7, so it comes up 2 in 7 (about 29%). The fire
        // room and each of the four small bridges come up 1 in 7.
        register(context, "colosseum/treasure/extensions/small_pool", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/extensions/empty", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/fire_room", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/empty", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/small_bridge_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/small_bridge_1", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/small_bridge_2", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/small_bridge_3", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Two houses at weight 1, so each is picked half the time.
        register(context, "colosseum/treasure/extensions/houses", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/extensions/house_0", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/extensions/house_1", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Three roof shapes at weight 1 each give 1 in 3 apiece.
        register(context, "colosseum/treasure/roofs", new StructureTemplatePool(emptyPool, ImmutableList.of(Pair.of(single("colosseum/treasure/roofs/wall_roof", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/roofs/corner_roof", colosseumVeins), 1)
                , Pair.of(single("colosseum/treasure/roofs/center_roof", colosseumVeins), 1)), StructureTemplatePool.Projection.RIGID));

        // Potato Village
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        // Wrapped with StructurePoolElement.feature, so it places this placed feature rather than
        // a template. It is the only entry of the trees pool, and one of the feature entries in
        // both decor pools.
        Holder.Reference<PlacedFeature> potatoVillagePlaced = placedFeatures.getOrThrow(PotatoPlacedFeatures.POTATO_VILLAGE);
        // A vanilla village placement reused as a feature entry in both decor pools. The normal
        // decor total is 9: lamp 3, three features 1 each, frying table 1 and empty 2, so each
        // feature comes up 1 in 9.
        Holder.Reference<PlacedFeature> flowerPlainsVillagePlaced = placedFeatures.getOrThrow(VillagePlacements.FLOWER_PLAIN_VILLAGE);
        // Feature entry in both decor pools. The zombie decor total is only 6, because the lamp
        // drops to weight 1 and there is no frying table, so each feature rises to 1 in 6.
        Holder.Reference<PlacedFeature> pilePotatoFruitVillagePlaced = placedFeatures.getOrThrow(PotatoPlacedFeatures.PILE_POTATO_FRUIT_VILLAGE);
        // One getter serves all processor-list lookups below, which keeps the village lookups
        // apart from the colosseum ones above.
        HolderGetter<StructureProcessorList> processorLists = context.lookup(Registries.PROCESSOR_LIST);
        // spoil20 is used by two town centres.
        Holder.Reference<StructureProcessorList> spoil20 = processorLists.getOrThrow(PotatoProcessorLists.SPOIL_20_PERCENT);
        // spoil10 covers most normal houses. Shepherds_house_1, stable_2, the animal pens,
        // accessory_1 and meeting_point_5 are placed without processors, and the farms use
        // farmPotato.
        Holder.Reference<StructureProcessorList> spoil10 = processorLists.getOrThrow(PotatoProcessorLists.SPOIL_10_PERCENT);
        // spoil70 is used by one town centre and by meeting_point_4.
        Holder.Reference<StructureProcessorList> spoil70 = processorLists.getOrThrow(PotatoProcessorLists.SPOIL_70_PERCENT);
        // The start pool below chooses between a normal and a zombie village by weight. Four
        // normal centres at 50 each give 200, and four zombie centres at 1 each give 4. That makes
        // a zombie centre 4 in 204, about 2%. Raising a zombie weight to 2 roughly doubles that
        // chance. Two normal centres use spoil20, one uses spoil70 and plains_meeting_point_2
        // has no processor list.
        Holder.Reference<StructureProcessorList> zombieProcessor = processorLists.getOrThrow(PotatoProcessorLists.ZOMBIE_POTATO);
        // Applied to every street piece of both the normal and the zombie street pools, and to the
        // four terminators. Zombie streets therefore do not get zombieProcessor; only their
        // template paths differ.
        Holder.Reference<StructureProcessorList> streetPotato = processorLists.getOrThrow(PotatoProcessorLists.STREET_POTATO);
        // Used only by the two farms of the normal houses pool, at weight 4 each out of that
        // pool's total of 87, so a farm comes up about 8 in 87 (roughly 9%). The zombie houses
        // pool places the same farm templates with zombieProcessor instead.
        Holder.Reference<StructureProcessorList> farmPotato = processorLists.getOrThrow(PotatoProcessorLists.FARM_POTATO);
        // Template-pool getter for the village fallbacks. Pools.EMPTY is a vanilla key, while
        // TERMINATORS_KEY is registered by this method.
        HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);
        // Fallback of the start pool and of every pool registered after the zombie houses:
        // terminators, trees, both decor, both villager and well-bottom pools. In the villager
        // pools unemployed takes 10 of 12 weight in the normal pool and 10 of 11 in the zombie
        // pool, which has no baby entry.
        Holder.Reference<StructureTemplatePool> empty = pools.getOrThrow(Pools.EMPTY);
        // The terminators pool is registered only near the end of bootstrap, so this lookup relies
        // on the context giving a reference for a key registered later in the same method. It is
        // the fallback of both street and both house pools. In those house pools the empty element
        // at weight 10 means no house about 10 in 87 (normal) or 10 in 83 (zombie) picks.
        Holder.Reference<StructureTemplatePool> terminators = pools.getOrThrow(TERMINATORS_KEY);

        // Starting point, decides whether it generates as a normal village or a zombie village
        context.register(POTATO_VILLAGE_START, new StructureTemplatePool(empty,
                ImmutableList.of(
                        Pair.of(legacy("village/potato/town_centers/plains_fountain_01", spoil20), 50)
                        , Pair.of(legacy("village/potato/town_centers/plains_meeting_point_1", spoil20), 50)
                        , Pair.of(legacy("village/potato/town_centers/plains_meeting_point_2"), 50)
                        , Pair.of(legacy("village/potato/town_centers/plains_meeting_point_3", spoil70), 50)
                        , Pair.of(legacy("village/potato/zombie/town_centers/plains_fountain_01", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/zombie/town_centers/plains_meeting_point_1", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/zombie/town_centers/plains_meeting_point_2", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/zombie/town_centers/plains_meeting_point_3", zombieProcessor), 1)
                ), StructureTemplatePool.Projection.RIGID));

        // Streets
        register(context, "village/potato/streets", new StructureTemplatePool(terminators,
                ImmutableList.of(
                        Pair.of(legacy("village/potato/streets/corner_01", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/corner_02", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/corner_03", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/straight_01", streetPotato), 4)
                        , Pair.of(legacy("village/potato/streets/straight_02", streetPotato), 4)
                        , Pair.of(legacy("village/potato/streets/straight_03", streetPotato), 7)
                        , Pair.of(legacy("village/potato/streets/straight_04", streetPotato), 7)
                        , Pair.of(legacy("village/potato/streets/straight_05", streetPotato), 3)
                        , Pair.of(legacy("village/potato/streets/straight_06", streetPotato), 4)
                        , Pair.of(legacy("village/potato/streets/crossroad_01", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/crossroad_02", streetPotato), 1)
                        , Pair.of(legacy("village/potato/streets/crossroad_03", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/crossroad_04", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/crossroad_05", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/crossroad_06", streetPotato), 2)
                        , Pair.of(legacy("village/potato/streets/turn_01", streetPotato), 3)
                        , Pair.of(legacy("village/potato/houses/potato_maze"), 2)
                ), StructureTemplatePool.Projection.RIGID));

        // The weights match the normal streets except potato_maze, which drops from 2 to 1. The
        // normal total is 51, so the maze comes up 2 in 51 (about 3.9%). Here the total is 50, so
        // it comes up 1 in 50 (2%). Both pools take the maze from the normal houses path with no
        // processors.
        register(context, "village/potato/zombie/streets", new StructureTemplatePool(terminators,
                ImmutableList.of(
                        Pair.of(legacy("village/potato/zombie/streets/corner_01", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/corner_02", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/corner_03", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/straight_01", streetPotato), 4)
                        , Pair.of(legacy("village/potato/zombie/streets/straight_02", streetPotato), 4)
                        , Pair.of(legacy("village/potato/zombie/streets/straight_03", streetPotato), 7)
                        , Pair.of(legacy("village/potato/zombie/streets/straight_04", streetPotato), 7)
                        , Pair.of(legacy("village/potato/zombie/streets/straight_05", streetPotato), 3)
                        , Pair.of(legacy("village/potato/zombie/streets/straight_06", streetPotato), 4)
                        , Pair.of(legacy("village/potato/zombie/streets/crossroad_01", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/crossroad_02", streetPotato), 1)
                        , Pair.of(legacy("village/potato/zombie/streets/crossroad_03", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/crossroad_04", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/crossroad_05", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/crossroad_06", streetPotato), 2)
                        , Pair.of(legacy("village/potato/zombie/streets/turn_01", streetPotato), 3)
                        , Pair.of(legacy("village/potato/houses/potato_maze"), 1)
                ), StructureTemplatePool.Projection.RIGID));

        // Houses
        register(context, "village/potato/houses", new StructureTemplatePool(terminators,
                ImmutableList.of(
                        Pair.of(legacy("village/potato/houses/plains_small_house_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_2", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_3", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_4", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_5", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_6", spoil10), 1)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_7", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_small_house_8", spoil10), 3)
                        , Pair.of(legacy("village/potato/houses/plains_medium_house_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_medium_house_2", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_big_house_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_butcher_shop_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_butcher_shop_2", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_tool_smith_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_fletcher_house_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_shepherds_house_1"), 2)
                        , Pair.of(legacy("village/potato/houses/plains_armorer_house_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_fisher_cottage_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_tannery_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_cartographer_1", spoil10), 1)
                        , Pair.of(legacy("village/potato/houses/plains_library_1", spoil10), 5)
                        , Pair.of(legacy("village/potato/houses/plains_library_2", spoil10), 1)
                        , Pair.of(legacy("village/potato/houses/plains_masons_house_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_weaponsmith_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_temple_3", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_temple_4", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_stable_1", spoil10), 2)
                        , Pair.of(legacy("village/potato/houses/plains_stable_2"), 2)
                        , Pair.of(legacy("village/potato/houses/plains_large_farm_1", farmPotato), 4)
                        , Pair.of(legacy("village/potato/houses/plains_small_farm_1", farmPotato), 4)
                        , Pair.of(legacy("village/potato/houses/plains_animal_pen_1"), 1)
                        , Pair.of(legacy("village/potato/houses/plains_animal_pen_2"), 1)
                        , Pair.of(legacy("village/potato/houses/plains_animal_pen_3"), 5)
                        , Pair.of(legacy("village/potato/houses/plains_accessory_1"), 1)
                        , Pair.of(legacy("village/potato/houses/plains_meeting_point_4", spoil70), 3)
                        , Pair.of(legacy("village/potato/houses/plains_meeting_point_5"), 1)
                        , Pair.of(StructurePoolElement.empty(), 10)
                ), StructureTemplatePool.Projection.RIGID));

        // Zombie Houses
        register(context, "village/potato/zombie/houses", new StructureTemplatePool(terminators,
                ImmutableList.of(
                        Pair.of(legacy("village/potato/zombie/houses/plains_small_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_2", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_3", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_4", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_5", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_6", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_7", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_small_house_8", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_medium_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_medium_house_2", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_big_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_butcher_shop_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_butcher_shop_2", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_tool_smith_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_fletcher_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_shepherds_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_armorer_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_fisher_cottage_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_tannery_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_cartographer_1", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/houses/plains_library_1", zombieProcessor), 3)
                        , Pair.of(legacy("village/potato/houses/plains_library_2", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/houses/plains_masons_house_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_weaponsmith_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_temple_3", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_temple_4", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_stable_1", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_stable_2", zombieProcessor), 2)
                        , Pair.of(legacy("village/potato/houses/plains_large_farm_1", zombieProcessor), 4)
                        , Pair.of(legacy("village/potato/houses/plains_small_farm_1", zombieProcessor), 4)
                        , Pair.of(legacy("village/potato/houses/plains_animal_pen_1", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/houses/plains_animal_pen_2", zombieProcessor), 1)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_animal_pen_3", zombieProcessor), 5)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_meeting_point_4", zombieProcessor), 3)
                        , Pair.of(legacy("village/potato/zombie/houses/plains_meeting_point_5", zombieProcessor), 1)
                        , Pair.of(StructurePoolElement.empty(), 10)
                ), StructureTemplatePool.Projection.RIGID));

        // Street end pieces
        context.register(TERMINATORS_KEY, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(legacy("village/potato/terminators/terminator_01", streetPotato), 1)
                , Pair.of(legacy("village/potato/terminators/terminator_02", streetPotato), 1)
                , Pair.of(legacy("village/potato/terminators/terminator_03", streetPotato), 1)
                , Pair.of(legacy("village/potato/terminators/terminator_04", streetPotato), 1)
        ), StructureTemplatePool.Projection.TERRAIN_MATCHING));

        // Trees
        register(context, "village/potato/trees", new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.feature(potatoVillagePlaced), 1)
        ), StructureTemplatePool.Projection.RIGID));

        // Decor
        register(context, "village/potato/decor", new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(legacy("village/potato/plains_lamp_1"), 3)
                , Pair.of(StructurePoolElement.feature(potatoVillagePlaced), 1)
                , Pair.of(StructurePoolElement.feature(flowerPlainsVillagePlaced), 1)
                , Pair.of(StructurePoolElement.feature(pilePotatoFruitVillagePlaced), 1)
                , Pair.of(legacy("village/potato/frying_table_1"), 1)
                , Pair.of(StructurePoolElement.empty(), 2)
        ), StructureTemplatePool.Projection.RIGID));

        // Zombie Decor
        register(context, "village/potato/zombie/decor", new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(legacy("village/potato/plains_lamp_1", zombieProcessor), 1)
                , Pair.of(StructurePoolElement.feature(potatoVillagePlaced), 1)
                , Pair.of(StructurePoolElement.feature(flowerPlainsVillagePlaced), 1)
                , Pair.of(StructurePoolElement.feature(pilePotatoFruitVillagePlaced), 1)
                , Pair.of(StructurePoolElement.empty(), 2)
        ), StructureTemplatePool.Projection.RIGID));

        // Villagers
        register(context, "village/potato/villagers", new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(legacy("village/potato/villagers/nitwit"), 1)
                , Pair.of(legacy("village/potato/villagers/baby"), 1)
                , Pair.of(legacy("village/potato/villagers/unemployed"), 10)
        ), StructureTemplatePool.Projection.RIGID));

        // Zombie Villagers
        register(context, "village/potato/zombie/villagers", new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(legacy("village/potato/zombie/villagers/nitwit"), 1)
                , Pair.of(legacy("village/potato/zombie/villagers/unemployed"), 10)
        ), StructureTemplatePool.Projection.RIGID));

        // Bottom thing of wells
        register(context, "village/potato/well_bottoms", new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(legacy("village/potato/well_bottom"), 1)
        ), StructureTemplatePool.Projection.RIGID));
    }

    /**
     * Convenience for pools whose key is not kept as a constant: the path goes through createKey,
     * so the pool can later be found only by rebuilding the same key from the same string.
     */
    public static void register(BootstrapContext<StructureTemplatePool> context, String name, StructureTemplatePool templatePool){
        // Registering the same name twice would register one key twice, so each path passed here
        // must be distinct across bootstrap.
        context.register(createKey(name), templatePool);
    }

    /**
     * Returns a function rather than an element, because the StructureTemplatePool constructor
     * supplies the pool's own projection to it. That is how the terminators end up
     * TERRAIN_MATCHING while the other village pieces are RIGID. This overload uses EMPTY, so the
     * template is placed without processors.
     */
    public static Function<StructureTemplatePool.Projection, LegacySinglePoolElement> legacy(String name) {
        // Either.left names the template by resource location in this mod's namespace rather than
        // holding a template object. The final Optional.empty() supplies no value for the
        // element's optional override.
        return (projection) -> new LegacySinglePoolElement(Either.left(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name)), EMPTY, projection, Optional.empty());
    }

    /**
     * Same as the one-argument legacy, but the given processor list is attached, as with the
     * spoil, street, farm and zombie lists in the village pools.
     */
    public static Function<StructureTemplatePool.Projection, LegacySinglePoolElement> legacy(String name, Holder<StructureProcessorList> processors) {
        // The holder is captured by the lambda and shared by every element it builds, so all
        // entries built with, say, spoil10 point at the same processor list.
        return (projection) -> new LegacySinglePoolElement(Either.left(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name)), processors, projection, Optional.empty());
    }

    /**
     * Builds a SinglePoolElement instead of the legacy class, otherwise in the same way; the
     * colosseum pools use these, the village pools use legacy. With no processor list given, it
     * falls back to EMPTY.
     */
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String name) {
        // The projection comes from the pool that calls this function, so every colosseum piece
        // ends up RIGID.
        return (projection) -> new SinglePoolElement(Either.left(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name)), EMPTY, projection, Optional.empty());
    }

    /**
     * The processor-taking variant used by the colosseum building pieces, all of which pass
     * colosseumVeins.
     */
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String name, Holder<StructureProcessorList> processors) {
        // Same construction as the other single overload, with the caller's processor holder in
        // place of EMPTY.
        return (projection) -> new SinglePoolElement(Either.left(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name)), processors, projection, Optional.empty());
    }
}
