/*
 * Builds the mod's recipes during Fabric data generation. buildRecipes sends every recipe into one
 * RecipeOutput, mixing vanilla builders (shaped, shapeless, smelting, campfire, stonecutter,
 * nine-block storage, hanging sign) with the static helpers above it. Those helpers cover repeated
 * shapes: a cutter recipe that reuses SingleItemRecipeBuilder with the mod's own recipe factory, a
 * planks-from-stem recipe, a three-by-three packer with its reverse, and a pass over the potato
 * block families. Several recipes form chains: poisonous potatoes pack up through five block
 * tiers, and baked potatoes become bricks that char and then smelt to charcoal. Two loops over the
 * dye-colour peel map add one dyeing recipe and one 3x3 block recipe per colour, and the second
 * loop finds each block by the same colour key.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.common.util.PotatoBlockFamily;
import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

/**
 * Fabric's data generator runs this provider and calls buildRecipes with the output sink. Every
 * recipe has to reach that sink under an id that no other recipe uses, because the vanilla
 * provider stops with a duplicate-recipe error on a repeated id. That rule is why several saves
 * below pass an explicit name.
 */
public class PotatoRecipeProvider extends FabricRecipeProvider {

    /**
     * Both arguments go straight to FabricRecipeProvider. The registry lookup is a future that is
     * resolved later, so nothing here reads registries at construction time.
     */
    public PotatoRecipeProvider(FabricDataOutput dataOutput, CompletableFuture<HolderLookup.Provider> holderLookup) {
        super(dataOutput, holderLookup);
    }


    /**
     * Registers one recipe for the mod's poisonous potato cutter, turning ingredient into count of
     * result. The cutter pair is also unlocked once the player holds the ingredient.
     */
    protected static void poisonousPotatoCutterResultFromBase(
            RecipeOutput output, RecipeCategory category, ItemLike result, ItemLike ingredient, int count
    ) {
        // The id has the form result_from_ingredient plus a "_poisonous_potato_cutting" suffix.
        // This keeps two results from the same ingredient apart, and keeps them apart from a
        // stonecutter recipe for the same pair.
        poisonous_potato_cutting(Ingredient.of(ingredient), category, result, count)
                .unlockedBy(getHasName(ingredient), has(ingredient))
                .save(output, RecipeProvider.getConversionRecipeName(result, ingredient) + "_poisonous_potato_cutting");
    }

    /**
     * Returns the builder unsaved, so the caller still has to add an unlock criterion and call
     * save. The overload above does both.
     */
    public static SingleItemRecipeBuilder poisonous_potato_cutting(
            Ingredient ingredient, RecipeCategory category, ItemLike result, int count
    ) {
        // SingleItemRecipeBuilder is the builder vanilla uses for stonecutting. Passing
        // PoisonousPotatoCutterRecipe::new as the factory makes the saved recipe a cutter recipe,
        // while ingredient, result and count are stored the same way.
        return new SingleItemRecipeBuilder(category, PoisonousPotatoCutterRecipe::new, ingredient, result, count);
    }

    /**
     * One input block gives count output blocks in a shapeless recipe. With the "planks" group the
     * recipe book shows this recipe together with others in that group.
     */
    protected static void planksFromLogs(RecipeOutput finishedRecipeConsumer, ItemLike output, ItemLike input, int count) {
        // The criterion name is always "has_logs", whatever the input is. For example, one potato
        // stem yields four potato planks when called from buildRecipes with count 4.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, output, count)
                .requires(input).group("planks").unlockedBy("has_logs", has(input))
                .save(finishedRecipeConsumer);
    }

    // Packs nine of pResult into pCriterion and adds the matching unpacking recipe
    private static void potatoPacker(RecipeOutput pFinishedRecipeConsumer, ItemLike pResult, ItemLike pCriterion) {
        // threeByThreePacker takes the packed item first and the loose item second, so pCriterion
        // is the 3x3 output here and pResult is the nine pieces that fill the grid.
        threeByThreePacker(pFinishedRecipeConsumer, RecipeCategory.BUILDING_BLOCKS, pCriterion, pResult);
        // The reverse recipe is always in the FOOD category, at every tier. Its id adds
        // "_unpacking" to the result_from_criterion name, so it cannot clash with the packing
        // recipe, whose id comes from the packed block alone.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, pResult, 9)
                .requires(pCriterion)
                .unlockedBy("has_compressed_block", has(pCriterion))
                .save(pFinishedRecipeConsumer, getConversionRecipeName(pResult, pCriterion) + "_unpacking");
    }

    /**
     * Static so that other code can also emit family recipes. Families whose shouldGenerateRecipe
     * is false are skipped entirely.
     */
    public static void generateBlockFamilies(RecipeOutput output, FeatureFlagSet featureFlags) {
        // getAllFamilies returns a stream, so each call to this method walks it again from the
        // start.
        PotatoBlockFamily.getAllFamilies().filter(BlockFamily::shouldGenerateRecipe).forEach((family) -> {
            // The inherited generateRecipes writes the family's variant recipes, such as stairs or
            // slabs. It leaves out any variant whose feature flags are not enabled in
            // featureFlags.
            generateRecipes(output, family, featureFlags);
        });
    }

    /**
     * Only the vanilla feature flag set is passed to the block families, so a family variant that
     * needs another flag gets no recipe.
     */
    public void buildRecipes(RecipeOutput pRecipeOutput) {
        // Block Families
        generateBlockFamilies(pRecipeOutput, FeatureFlagSet.of(FeatureFlags.VANILLA));

        // Poison Cutting Recipe
        poisonousPotatoCutterResultFromBase(pRecipeOutput, RecipeCategory.FOOD, ItemRegistry.POISONOUS_POTATO_SLICES, Items.POISONOUS_POTATO, 1);
        // Slices and sticks both come one-for-one from a single poisonous potato. The
        // "_poisonous_potato_cutting" suffix keeps their ids apart from any other recipe for the
        // same result and ingredient.
        poisonousPotatoCutterResultFromBase(pRecipeOutput, RecipeCategory.FOOD, ItemRegistry.POISONOUS_POTATO_STICKS, Items.POISONOUS_POTATO, 1);

        // Log Recipe
        planksFromLogs(pRecipeOutput, BlockRegistry.POTATO_PLANKS, BlockRegistry.POTATO_STEM, 4);

        // Shapeless Recipes
        ShapelessRecipeBuilder.shapeless(RecipeCategory.TOOLS, ItemRegistry.LASHING_POTATO, 1)
                .requires(BlockRegistry.POISONOUS_POTATO_BLOCK)
                .requires(ItemRegistry.TOXIC_BEAM)
                .unlockedBy("has_toxic_beam", has(ItemRegistry.TOXIC_BEAM))
                .save(pRecipeOutput);

        // This recipe and the next one convert the vanilla fletching table and the mod's fletching
        // table into each other, one for one.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, BlockRegistry.FLETCHING_TABLE, 1)
                .requires(Blocks.FLETCHING_TABLE).unlockedBy("has_fletching", has(Blocks.FLETCHING_TABLE))
                .save(pRecipeOutput, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes","fletching_table_1"));
        // Without the explicit id this recipe would take the default id of its vanilla result and
        // could clash with the vanilla fletching table recipe. The suffixes _1 and _2 keep the two
        // directions distinct.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, Blocks.FLETCHING_TABLE, 1)
                .requires(BlockRegistry.FLETCHING_TABLE).unlockedBy("has_fletching", has(BlockRegistry.FLETCHING_TABLE))
                .save(pRecipeOutput, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes","fletching_table_2"));

        // Shaped Recipes

        // Basic Items
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ItemRegistry.POISONOUS_POTA_TOES)
                .define('X', Items.POISONOUS_POTATO).define('P', ItemRegistry.POTATO_PEELS_INGREDIENT)
                .pattern("P P").pattern("X X")
                .unlockedBy("has_poisonous_potato", has(Items.POISONOUS_POTATO))
                .save(pRecipeOutput);
        // Two poisonous potatoes in the top corners and six peels in the lower rows make one
        // chestplate. The boots above use two peels and two potatoes in a two-row grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ItemRegistry.POISONOUS_POTATO_CHESTPLATE)
                .define('X', Items.POISONOUS_POTATO).define('P', ItemRegistry.POTATO_PEELS_INGREDIENT)
                .pattern("X X").pattern("PPP").pattern("PPP")
                .unlockedBy("has_poisonous_potato", has(Items.POISONOUS_POTATO))
                .save(pRecipeOutput);

        // Writes both directions: nine amber gems make one amber block, and one block gives back
        // nine gems. Each direction uses the category given next to it.
        nineBlockStorageRecipes(pRecipeOutput, RecipeCategory.MISC, ItemRegistry.AMBER_GEM,
                RecipeCategory.BUILDING_BLOCKS, BlockRegistry.AMBER_BLOCK);

        // Eight baked potato bricks in a ring with an empty centre make one refinery.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, BlockRegistry.POTATO_REFINERY, 1)
                .define('#', BlockRegistry.BAKED_POTATO_BRICKS).pattern("###").pattern("# #").pattern("###")
                .unlockedBy("has_baked_potato_bricks", has(BlockRegistry.BAKED_POTATO_BRICKS))
                .save(pRecipeOutput);
        // The explicit id keeps this recipe in the mod's namespace. Otherwise its id would come
        // from the vanilla trident result. The grid uses three dents at the top right and two
        // sticks on the diagonal.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, Items.TRIDENT)
                .define('^', ItemRegistry.DENT).define('/', Items.STICK)
                .pattern(" ^^").pattern(" /^").pattern("/  ")
                .unlockedBy("has_dent", has(ItemRegistry.DENT))
                .save(pRecipeOutput, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes","trident_with_dents"));
        // Eight gold ingots around one poisonous potato make one golden poisonous potato.
        ShapedRecipeBuilder.shaped(RecipeCategory.FOOD, ItemRegistry.GOLDEN_POISONOUS_POTATO)
                .define('#', Items.GOLD_INGOT).define('X', Items.POISONOUS_POTATO)
                .pattern("###").pattern("#X#").pattern("###")
                .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
                .save(pRecipeOutput);
        // The enchanted version uses eight gold blocks instead of ingots, which is nine times the
        // gold of the recipe above.
        ShapedRecipeBuilder.shaped(RecipeCategory.FOOD, ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO)
                .define('#', Blocks.GOLD_BLOCK).define('X', Items.POISONOUS_POTATO)
                .pattern("###").pattern("#X#").pattern("###")
                .unlockedBy("has_gold_block", has(Blocks.GOLD_BLOCK))
                .save(pRecipeOutput);

        // Potato Packers
        potatoPacker(pRecipeOutput, Items.POISONOUS_POTATO, BlockRegistry.POISONOUS_POTATO_BLOCK);
        // The tiers chain: each call's pResult is the block that the call before it produced, so
        // every tier unpacks into the one below.
        potatoPacker(pRecipeOutput, BlockRegistry.POISONOUS_POTATO_BLOCK, BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK);
        // One compressed block packs nine poisonous potato blocks, which is 9 × 9 = 81 poisonous
        // potatoes.
        potatoPacker(pRecipeOutput, BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK, BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
        // A double-compressed block holds 9^3 = 729 poisonous potatoes.
        potatoPacker(pRecipeOutput, BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK, BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
        // The last tier holds 9^5 = 59049 poisonous potatoes: nine potatoes per block, multiplied
        // by nine at each of the four tiers above it.
        potatoPacker(pRecipeOutput, BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK, BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK);

        // Highest Level Shaped Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, BlockRegistry.VICIOUS_POTATO, 1)
                .define('P', BlockRegistry.GRAVTATER).define('S', Items.WITHER_SKELETON_SKULL)
                .pattern("PPP").pattern("PSP").pattern("PPP")
                .unlockedBy("has_skull", has(Items.WITHER_SKELETON_SKULL))
                .save(pRecipeOutput);
        // Eight poisonous potatoes around a zombie head make one big brain. The vicious potato
        // recipe above uses the same ring with gravtater and a wither skeleton skull.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, BlockRegistry.BIG_BRAIN, 1)
                .define('P', Items.POISONOUS_POTATO).define('S', Items.ZOMBIE_HEAD)
                .pattern("PPP").pattern("PSP").pattern("PPP")
                .unlockedBy("has_skull", has(Items.ZOMBIE_HEAD))
                .save(pRecipeOutput);

        // Bricks
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICKS, 4)
                .define('#', Items.BAKED_POTATO).pattern("##").pattern("##")
                .unlockedBy("has_baked_potato", has(Items.BAKED_POTATO))
                .save(pRecipeOutput);
        // Two baked potatoes and two poisonous potatoes placed diagonally make four expired
        // bricks. The plain bricks above take four baked potatoes for the same count.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS, 4)
                .define('#', Items.BAKED_POTATO).define('X', Items.POISONOUS_POTATO)
                .pattern("#X").pattern("X#")
                .unlockedBy("has_poisonous_potato", has(Items.POISONOUS_POTATO))
                .save(pRecipeOutput);

        // Potato Eye
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ItemRegistry.POTATO_EYE, 2)
                .requires(Items.POISONOUS_POTATO)
                .unlockedBy("has_poisonous_potato", has(Items.POISONOUS_POTATO))
                .save(pRecipeOutput);

        // Potato Cutter
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, BlockRegistry.POISONOUS_POTATO_CUTTER)
                .define('I', Items.POISONOUS_POTATO).define('#', BlockRegistry.POTONE)
                .pattern(" I ").pattern("###")
                .unlockedBy("has_potone", has(BlockRegistry.POTONE))
                .save(pRecipeOutput);

        // -------------------------------------------------------------------------------------
        // Smelting
        // -------------------------------------------------------------------------------------

        SimpleCookingRecipeBuilder.smelting(Ingredient.of(BlockRegistry.TERREDEPOMME), RecipeCategory.FOOD,
                BlockRegistry.BAKED_POTATO_BRICKS, 0.35F, 200)
                .unlockedBy("has_terredepomme", has(BlockRegistry.TERREDEPOMME))
                .save(pRecipeOutput, "baked_potato_bricks_from_terredepomme");
        // Sticks cut from a poisonous potato smelt into fries in 200 ticks, the usual vanilla
        // furnace time. The criterion is still named "has_poisonous_potato", but it checks for the
        // sticks.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(ItemRegistry.POISONOUS_POTATO_STICKS), RecipeCategory.FOOD,
                ItemRegistry.POISONOUS_POTATO_FRIES, 0.35F, 200)
                .unlockedBy("has_poisonous_potato", has(ItemRegistry.POISONOUS_POTATO_STICKS))
                .save(pRecipeOutput);
        // Slices smelt into chips in the same way as the sticks recipe above.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(ItemRegistry.POISONOUS_POTATO_SLICES), RecipeCategory.FOOD,
                ItemRegistry.POISONOUS_POTATO_CHIPS, 0.35F, 200)
                .unlockedBy("has_poisonous_potato", has(ItemRegistry.POISONOUS_POTATO_SLICES))
                .save(pRecipeOutput);
        // Charred bricks smelt to charcoal, the last step of the brick chain. The explicit id
        // "overcooked_potatoes" replaces the default id that would come from the charcoal result.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS), RecipeCategory.MISC,
                Items.CHARCOAL, 0.15F, 200)
                .unlockedBy("has_charred", has(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS))
                .save(pRecipeOutput, "overcooked_potatoes");

        // Either baked or expired bricks char in 20 ticks, one tenth of the 200-tick smelts around
        // it, and give only 0.01 experience. The unlock checks only for the plain baked bricks.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(
                BlockRegistry.BAKED_POTATO_BRICKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS), RecipeCategory.BUILDING_BLOCKS,
                        BlockRegistry.CHARRED_BAKED_POTATO_BRICKS,0.01F, 20)
                .unlockedBy("has_baked_potato_bricks", has(BlockRegistry.BAKED_POTATO_BRICKS))
                .save(pRecipeOutput);

        // Frying Table
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, BlockRegistry.FRYING_TABLE)
                .define('S', Items.STICK).define('I', Items.IRON_INGOT)
                .define('P', BlockRegistry.POTATO_PLANKS).define('g', Items.GOLD_NUGGET)
                .pattern("  S").pattern("IIg").pattern("PP ")
                .unlockedBy("has_potato_planks", has(BlockRegistry.POTATO_PLANKS))
                .save(pRecipeOutput);

        // Taterstone to Potone
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(BlockRegistry.TATERSTONE), RecipeCategory.BUILDING_BLOCKS,
                        BlockRegistry.POTONE.asItem(), 0.1F, 200)
                .unlockedBy("has_taterstone", has(BlockRegistry.TATERSTONE))
                .save(pRecipeOutput);

        // Campfire
        SimpleCookingRecipeBuilder.generic(ItemRegistry.POTATO_PEELS_INGREDIENT,
                        RecipeCategory.FOOD, ItemRegistry.HASH_BROWNS,0.1F, 600,
                        RecipeSerializer.CAMPFIRE_COOKING_RECIPE, CampfireCookingRecipe::new)
                .unlockedBy(getHasName(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE)),
                        has(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE)))
                .save(pRecipeOutput, getItemName(ItemRegistry.HASH_BROWNS) + "_from_campfire_cooking");

        // -------------------------------------------------------------------------------------
        // Stone Cutter
        // -------------------------------------------------------------------------------------

        // Potone
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE_SLAB, BlockRegistry.POTONE, 2);
        // The overload without a count gives one block, so one Potone makes two slabs (previous
        // line) but only one stair or one wall.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE_STAIRS, BlockRegistry.POTONE);
        // Walls follow the same one-to-one rule as the stairs on the line above.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE_WALL, BlockRegistry.POTONE);

        // Bricks
        // Baked Potato Bricks
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICK_SLAB, BlockRegistry.BAKED_POTATO_BRICKS, 2);
        // Baked potato bricks follow the same split: two slabs per block, and one stair or wall.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICK_STAIRS, BlockRegistry.BAKED_POTATO_BRICKS);
        // Baked potato brick walls also come one-to-one.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICK_WALL, BlockRegistry.BAKED_POTATO_BRICKS);
        // Expired Baked Potato Bricks
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS, 2);
        // Expired bricks use the same stonecutter ratios as the baked bricks.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS);
        // Expired brick walls come one-to-one.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS);
        // Charred Baked Potato Bricks
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB, BlockRegistry.CHARRED_BAKED_POTATO_BRICKS, 2);
        // Charred bricks can be cut into variants as well as smelted to charcoal.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS, BlockRegistry.CHARRED_BAKED_POTATO_BRICKS);
        // Charred brick walls come one-to-one.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL, BlockRegistry.CHARRED_BAKED_POTATO_BRICKS);

        // Taterstone
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.TATERSTONE_SLAB, BlockRegistry.TATERSTONE, 2);
        // Taterstone keeps the same slab-two, stair-one ratio. Taterstone can also be smelted into
        // Potone, which has its own cutter recipes above.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.TATERSTONE_STAIRS, BlockRegistry.TATERSTONE);
        // Taterstone walls come one-to-one.
        stonecutterResultFromBase(pRecipeOutput, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.TATERSTONE_WALL, BlockRegistry.TATERSTONE);

        // -------------------------------------------------------------------------------------
        // End Stone Cutter
        // -------------------------------------------------------------------------------------

        // Oils
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(ItemRegistry.POISONOUS_POTATO_OIL),
                        RecipeCategory.MISC, ItemRegistry.TOXIC_RESIN, 0.1F, 300)
                .unlockedBy("has_potato_oil", has(ItemRegistry.POISONOUS_POTATO_OIL))
                .save(pRecipeOutput);

        // -------------------------------------------------------------------------------------
        // Registry Maps
        // -------------------------------------------------------------------------------------

        // Potato Peels Map Work
        for (Map.Entry<DyeColor, ? extends ItemLike> entry : ItemRegistry.POTATO_PEELS_MAP.entrySet()) {
            // Potato Peels Dyed
            ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, entry.getValue())
                    .requires(ItemRegistry.POTATO_PEELS_INGREDIENT)
                    .requires(DyeItem.byColor(entry.getKey()))
                    .unlockedBy("has_potato_peels", has(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE)))
                    .save(pRecipeOutput);
        }

        // Writes nine-to-one and one-to-nine between corrupted peels and their block. The block is
        // put in the TOOLS category while the peels are in MISC.
        nineBlockStorageRecipes(pRecipeOutput, RecipeCategory.MISC, ItemRegistry.CORRUPTED_POTATO_PEELS,
                RecipeCategory.TOOLS, BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK);

        // Potato Sign
        hangingSign(pRecipeOutput, ItemRegistry.POTATO_HANGING_SIGN, BlockRegistry.POTATO_STEM);

        // Hot Potato and Floatato
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ItemRegistry.HOT_POTATO)
                .requires(TagUtils.HEATABLE_POTATOS)
                .requires(Items.LAVA_BUCKET)
                .unlockedBy("has_potato", has(TagUtils.HEATABLE_POTATOS))
                .save(pRecipeOutput);
        // Needs five floatatos, three poisonous potatoes and one hot potato. The hot potato comes
        // from the shapeless lava-bucket recipe just above.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, BlockRegistry.FLOATATER)
                .define('#', BlockRegistry.FLOATATO).define('T', Items.POISONOUS_POTATO)
                .define('X', ItemRegistry.HOT_POTATO)
                .pattern("TTT").pattern("#X#").pattern("###")
                .unlockedBy("has_floatato", has(BlockRegistry.FLOATATO))
                .save(pRecipeOutput);
        // Eight poisonous potatoes around one ghast tear make eight floatatos, enough for one
        // floatater with three left over.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, BlockRegistry.FLOATATO, 8)
                .define('#', Items.POISONOUS_POTATO).define('X', Items.GHAST_TEAR)
                .pattern("###").pattern("#X#").pattern("###")
                .unlockedBy("has_ghast_tear", has(Items.GHAST_TEAR))
                .save(pRecipeOutput);

        // Battery
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, BlockRegistry.POTATO_BATTERY, 1)
                .define('P', Items.POISONOUS_POTATO).define('R', Items.REDSTONE)
                .define('I', Items.IRON_INGOT).define('C', Items.COPPER_INGOT)
                .pattern("I C").pattern("PRP").pattern("PPP")
                .unlockedBy("has_poisonous_potato", has(Items.POISONOUS_POTATO))
                .save(pRecipeOutput);

        // Tools
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ItemRegistry.POTATO_PEELER)
                .define('X', Items.SHEARS).define('S', Items.STICK)
                .pattern(" X").pattern("S ")
                .unlockedBy("has_shears", has(Items.SHEARS))
                .save(pRecipeOutput);

        // Polytra
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ItemRegistry.POISONOUS_POLYTRA)
                .define('P', Items.POISONOUS_POTATO).define('#', Items.PHANTOM_MEMBRANE)
                .pattern("#P#").pattern("# #")
                .unlockedBy("has_poisonous_potato", has(Items.POISONOUS_POTATO))
                .save(pRecipeOutput);

        // Peel Blocks
        for (Map.Entry<DyeColor, ? extends ItemLike> entry : ItemRegistry.POTATO_PEELS_MAP.entrySet()) {
            // Potato Peels Blocks Dyed
            ShapedRecipeBuilder.shaped(RecipeCategory.MISC, BlockRegistry.POTATO_PEELS_BLOCK_MAP.get(entry.getKey()))
                    .define('P', entry.getValue())
                    .pattern("PPP").pattern("PPP").pattern("PPP")
                    .unlockedBy("has_" + entry.getKey().getName() + "_potato_peels", has(entry.getValue()))
                    .save(pRecipeOutput);
        }
    }
}
