/*
 * Generates the mod's recipe data during data generation. The entry point, m_245200_, sends every
 * recipe to a single consumer. Those recipes are crafting, smelting-style, custom-cutter,
 * block-family, compress/uncompress and per-dye-colour peel recipes. The static helpers wrap
 * vanilla builders so that repeated shapes share one naming and criterion pattern. Many recipes
 * are saved under explicit names or suffixes because several recipes produce the same output item,
 * and each saved recipe needs a unique id.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.util.PotatoBlockFamily;
import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.RecipeRegistry;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.data.recipes.packs.VanillaRecipeProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;
import net.minecraftforge.registries.RegistryObject;

/**
 * Recipe provider for the mod. It has no state of its own, so everything it emits comes from the
 * registries and helper calls made inside m_245200_.
 */
public class RPRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * The output is passed straight to the base provider, which owns writing the generated JSON
     * files.
     */
    public RPRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    /**
     * Adds a custom-cutter recipe that turns one ingredient into pCount of the result. The recipe
     * name is built from the result and the ingredient, plus the "_poisonous_potato_cutting"
     * suffix. That suffix keeps the name apart from any recipe named only from result and
     * ingredient, so two cutter outputs from the same base item (slices and sticks) each get a
     * distinct id.
     */
    protected static void poisonousPotatoCutterResultFromBase(Consumer<FinishedRecipe> pFinishedRecipeConsumer, RecipeCategory pCategory, ItemLike pResult, ItemLike pIngredient, int pCount) {
        poisonous_potato_cutting(Ingredient.m_43929_(pIngredient), pCategory, pResult, pCount).m_126132_(m_176602_(pIngredient), m_125977_(pIngredient)).m_176500_(pFinishedRecipeConsumer, m_176517_(pResult, pIngredient) + "_poisonous_potato_cutting");
    }

    /**
     * Builds a single-item recipe with the mod's own cutter serializer instead of a vanilla one.
     * The resulting JSON is therefore typed for the poisonous potato cutter rather than the
     * stonecutter. The caller must still add a criterion and save the builder.
     */
    public static SingleItemRecipeBuilder poisonous_potato_cutting(Ingredient pIngredient, RecipeCategory pCategory, ItemLike pResult, int pCount) {
        return new SingleItemRecipeBuilder(pCategory, RecipeRegistry.POISONOUS_POTATO_CUTTER_RECIPE.get(), pIngredient, pResult, pCount);    }


    /**
     * One log in a shapeless grid gives pCount planks, placed in the "planks" group. The recipe is
     * saved under the result's default name, so only one recipe per plank result can go through
     * this helper.
     */
    protected static void planksFromLogs(Consumer<FinishedRecipe> pFinishedRecipeConsumer, ItemLike pResult, ItemLike pLog, int pCount) {
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, pResult, pCount).m_126209_(pLog).m_126145_("planks").m_126132_("has_logs", m_125977_(pLog)).m_176498_(pFinishedRecipeConsumer);
    }

    // Packs nine items into the block and adds the recipe that unpacks the block again.
    private static void potatoPacker(Consumer<FinishedRecipe> consumer, ItemLike item, ItemLike block) {
        // The vanilla helper adds the nine-into-one packing recipe. The shapeless recipe after it
        // turns one block back into exactly 9 items.
        VanillaRecipeProvider.m_258049_(consumer, RecipeCategory.BUILDING_BLOCKS, block, item);
        // The unpacking recipe gets a name built from both item and block plus "_unpacking". This
        // matters because an item in the packing chain can be both packed and unpacked. The plain
        // poisonous potato block, for example, is the block in the first chain call and the item
        // in the second. Without the suffix, the unpacking recipe could take a name that another
        // recipe for the same item already uses.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.FOOD, item, 9).m_126209_(block).m_126132_("has_compressed_block", m_125977_(block)).m_176500_(consumer, m_176517_(item, block) + "_unpacking");
    }

    /**
     * Walks every potato block family and lets the vanilla family generator emit its variant
     * recipes.
     */
    public static void generateBlockFamilies(Consumer<FinishedRecipe> pFinishedRecipeConsumer, FeatureFlagSet pEnabledFeatures) {
        // A family is skipped unless the given feature set satisfies it. A family that needs a
        // flag missing from pEnabledFeatures produces no recipes at all.
        PotatoBlockFamily.getAllFamilies().filter((blockFamily) -> {
            return blockFamily.m_245288_(pEnabledFeatures);
        }).forEach((blockFamily) -> {
            RecipeProvider.m_176580_(pFinishedRecipeConsumer, blockFamily);
        });
    }

    /**
     * Each call builds a fresh ingredient that matches any coloured peel held in the peels map. If
     * the map were empty, the ingredient would match nothing.
     */
    private static Ingredient createPotatoPeelsIngredient() {
        return Ingredient.m_43929_(ItemRegistry.POTATO_PEELS_MAP.values().stream().map(RegistryObject::get).toArray(ItemLike[]::new));
    }

    /**
     * Entry point that the provider base class calls during data generation. Every recipe below is
     * pushed to exporter in order, and any two saved under the same id would conflict.
     */
    protected void m_245200_(Consumer<FinishedRecipe> exporter) {

        // Both cutter recipes take the same base item, one output per cut. They rely on the suffix
        // in the helper to keep their ids apart.
        poisonousPotatoCutterResultFromBase(exporter, RecipeCategory.FOOD, ItemRegistry.POISONOUS_POTATO_SLICES.get(), Items.f_42675_, 1);
        poisonousPotatoCutterResultFromBase(exporter, RecipeCategory.FOOD, ItemRegistry.POISONOUS_POTATO_STICKS.get(), Items.f_42675_, 1);

        // Only families enabled by the single vanilla flag passed here get recipes.
        generateBlockFamilies(exporter, FeatureFlagSet.m_247091_(FeatureFlags.f_244571_));

        // The cutter is crafted from one Items.f_42675_ centred over a row of three potone blocks.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, BlockRegistry.POISONOUS_POTATO_CUTTER.get()).m_126127_('I', Items.f_42675_).m_126127_('#', BlockRegistry.POTONE.get()).m_126130_(" I ").m_126130_("###").m_126132_("has_potone", m_125977_(BlockRegistry.POTONE.get())).m_176498_(exporter);
        planksFromLogs(exporter, BlockRegistry.POTATO_PLANKS.get(), BlockRegistry.POTATO_STEM.get(), 4);
        // Shapeless: one poisonous potato block plus one toxic beam make one lashing potato.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.TOOLS, ItemRegistry.LASHING_POTATO.get(), 1).m_126209_(BlockRegistry.POISONOUS_POTATO_BLOCK.get()).m_126209_(ItemRegistry.TOXIC_BEAM.get()).m_126132_("has_toxic_beam", m_125977_(ItemRegistry.TOXIC_BEAM.get())).m_176498_(exporter);
        // The mod's fletching table and the vanilla block convert one-for-one in each direction.
        // Both directions are saved under explicit names ending in _1 and _2, so neither takes the
        // default id of its output.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, BlockRegistry.FLETCHING_TABLE.get(), 1).m_126209_(Blocks.f_50622_).m_126132_("has_fletching", m_125977_(Blocks.f_50622_)).m_126140_(exporter, new ResourceLocation("reimaginingpotatoes", "fletching_table_1"));
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, Blocks.f_50622_, 1).m_126209_(BlockRegistry.FLETCHING_TABLE.get()).m_126132_("has_fletching", m_125977_(BlockRegistry.FLETCHING_TABLE.get())).m_126140_(exporter, new ResourceLocation("reimaginingpotatoes", "fletching_table_2"));
        // Two-row pattern: peels of any colour on the top corners and Items.f_42675_ on the bottom
        // corners, six slots in all, two of them empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ItemRegistry.POISONOUS_POTA_TOES.get()).m_126127_('X', Items.f_42675_).m_126124_('P', createPotatoPeelsIngredient()).m_126130_("P P").m_126130_("X X").m_126132_("has_poisonous_potato", m_125977_(Items.f_42675_)).m_176498_(exporter);
        // Three-row pattern: two Items.f_42675_ on the top row, with six peels of any colour
        // filling the lower two rows.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ItemRegistry.POISONOUS_POTATO_CHESTPLATE.get()).m_126127_('X', Items.f_42675_).m_126124_('P', createPotatoPeelsIngredient()).m_126130_("X X").m_126130_("PPP").m_126130_("PPP").m_126132_("has_poisonous_potato", m_125977_(Items.f_42675_)).m_176498_(exporter);
        // Vanilla nine-storage helper: amber gems pack into an amber block and unpack back.
        m_247655_(exporter, RecipeCategory.MISC, ItemRegistry.AMBER_GEM.get(), RecipeCategory.BUILDING_BLOCKS, BlockRegistry.AMBER_BLOCK.get());
        // Eight baked potato bricks in a ring around an empty centre make one refinery.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.TOOLS, BlockRegistry.POTATO_REFINERY.get(), 1).m_126127_('#', BlockRegistry.BAKED_POTATO_BRICKS.get()).m_126130_("###").m_126130_("# #").m_126130_("###").m_126132_("has_BAKED_POTATO_BRICKS.get()", m_125977_(BlockRegistry.BAKED_POTATO_BRICKS.get())).m_176498_(exporter);

        // Produces a vanilla item, so it is saved under an explicit mod name. The default name
        // would take the id of the vanilla item's own recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, Items.f_42713_).m_126127_('^', ItemRegistry.DENT.get()).m_126127_('/', Items.f_42398_).m_126130_(" ^^").m_126130_(" /^").m_126130_("/  ").m_126132_("has_dent", m_125977_(ItemRegistry.DENT.get())).m_126140_(exporter, new ResourceLocation("reimaginingpotatoes", "trident_with_dents"));

        // Eight Items.f_42417_ around one Items.f_42675_ make the golden variant.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.FOOD, ItemRegistry.GOLDEN_POISONOUS_POTATO.get()).m_126127_('#', Items.f_42417_).m_126127_('X', Items.f_42675_).m_126130_("###").m_126130_("#X#").m_126130_("###").m_126132_("has_gold_ingot", m_125977_(Items.f_42417_)).m_176498_(exporter);
        // The enchanted variant uses the same ring, with Blocks.f_50074_ around Items.f_42675_.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.FOOD, ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO.get()).m_126127_('#', Blocks.f_50074_).m_126127_('X', Items.f_42675_).m_126130_("###").m_126130_("#X#").m_126130_("###").m_126132_("has_gold_block", m_125977_(Blocks.f_50074_)).m_176498_(exporter);

        // Each tier is nine of the previous one, so the chain multiplies by 9 at every step. Block
        // = 9, compressed = 81, double = 729, triple = 6561 and quadruple = 59049 base items.
        potatoPacker(exporter, Items.f_42675_, BlockRegistry.POISONOUS_POTATO_BLOCK.get());
        potatoPacker(exporter, BlockRegistry.POISONOUS_POTATO_BLOCK.get(), BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        potatoPacker(exporter, BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK.get(), BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        potatoPacker(exporter, BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get(), BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        potatoPacker(exporter, BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get(), BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());


        // Eight gravtater blocks around one Items.f_42679_ make one vicious potato.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, BlockRegistry.VICIOUS_POTATO.get(), 1).m_126127_('P', BlockRegistry.GRAVTATER.get()).m_126127_('S', Items.f_42679_).m_126130_("PPP").m_126130_("PSP").m_126130_("PPP").m_126132_("has_skull", m_125977_(Items.f_42679_)).m_176498_(exporter);
        // Same ring layout, with Items.f_42675_ around Items.f_42681_.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, BlockRegistry.BIG_BRAIN.get(), 1).m_126127_('P', Items.f_42675_).m_126127_('S', Items.f_42681_).m_126130_("PPP").m_126130_("PSP").m_126130_("PPP").m_126132_("has_skull", m_125977_(Items.f_42681_)).m_176498_(exporter);

        // A 2x2 of Items.f_42674_ makes 4 bricks, one brick per input.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICKS.get(), 4).m_126127_('#', Items.f_42674_).m_126130_("##").m_126130_("##").m_126132_("has_baked_potato", m_125977_(Items.f_42674_)).m_176498_(exporter);
        // Diagonal 2x2 with two of each item gives 4 expired bricks. The criterion tracks
        // Items.f_42675_, not the other input.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get(), 4).m_126127_('#', Items.f_42674_).m_126127_('X', Items.f_42675_).m_126130_("#X").m_126130_("X#").m_126132_("has_poisonous_potato", m_125977_(Items.f_42675_)).m_176498_(exporter);

        // One Items.f_42675_ yields 2 potato eyes.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ItemRegistry.POTATO_EYE.get(), 2).m_126209_(Items.f_42675_).m_126132_("has_poisonous_potato", m_125977_(Items.f_42675_)).m_176498_(exporter);

        // Cooking a terredepomme block yields baked potato bricks for 0.35 experience over 200
        // ticks. It is saved under its own name because a crafted recipe already outputs those
        // bricks.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(BlockRegistry.TERREDEPOMME.get()), RecipeCategory.FOOD, BlockRegistry.BAKED_POTATO_BRICKS.get(), 0.35F, 200)
                .m_126132_("has_terredepomme", m_125977_(BlockRegistry.TERREDEPOMME.get())).m_176500_(exporter, "baked_potato_bricks_from_terredepomme");

        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ItemRegistry.POISONOUS_POTATO_STICKS.get()), RecipeCategory.FOOD, ItemRegistry.POISONOUS_POTATO_FRIES.get(), 0.35F, 200)
                .m_126132_("has_poisonous_potato", m_125977_(ItemRegistry.POISONOUS_POTATO_STICKS.get())).m_176498_(exporter);

        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ItemRegistry.POISONOUS_POTATO_SLICES.get()), RecipeCategory.FOOD, ItemRegistry.POISONOUS_POTATO_CHIPS.get(), 0.35F, 200)
                .m_126132_("has_poisonous_potato", m_125977_(ItemRegistry.POISONOUS_POTATO_SLICES.get())).m_176498_(exporter);

        // The charred bricks cook into the vanilla Items.f_42414_. The explicit name
        // "overcooked_potatoes" keeps this recipe off the vanilla item's default id.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get()), RecipeCategory.MISC, Items.f_42414_, 0.15F, 200)
                .m_126132_("has_charred", m_125977_(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get())).m_176500_(exporter, "overcooked_potatoes");


        // A single ingredient accepts either baked or expired bricks, so one recipe covers both.
        // It cooks in 20 ticks, a tenth of the 200 used elsewhere, for 0.01 experience.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(BlockRegistry.BAKED_POTATO_BRICKS.get(), BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get()), RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get(), 0.01F, 20)
                .m_126132_("has_BAKED_POTATO_BRICKS.get()", m_125977_(BlockRegistry.BAKED_POTATO_BRICKS.get())).m_176498_(exporter);
        // The frying table uses four distinct keys across a diagonal-ish 3x3 shape. Spaces in the
        // pattern are empty slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, BlockRegistry.FRYING_TABLE.get())
                .m_126127_('S', Items.f_42398_)
                .m_126127_('I', Items.f_42416_)
                .m_126127_('P', BlockRegistry.POTATO_PLANKS.get())
                .m_126127_('g', Items.f_42587_)
                .m_126130_("  S")
                .m_126130_("IIg")
                .m_126130_("PP ")
                .m_126132_("has_potato_planks", m_125977_(BlockRegistry.POTATO_PLANKS.get()))
                .m_176498_(exporter);

        // Cooking taterstone yields potone, so potone can come from both crafting and cooking
        // routes.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(BlockRegistry.TATERSTONE.get()), RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE.get(), 0.1F, 200)
                .m_126132_("has_taterstone", m_125977_(BlockRegistry.TATERSTONE.get())).m_176498_(exporter);

        // Uses the explicit serializer RecipeSerializer.f_44094_ with a 600-tick time. The
        // ingredient takes peels of any colour, but the criterion tracks only the white peel. The
        // "_from_campfire_cooking" suffix keeps the id distinct from other hash brown recipes.
        SimpleCookingRecipeBuilder.m_247607_(createPotatoPeelsIngredient(), RecipeCategory.FOOD, ItemRegistry.HASH_BROWNS.get(), 0.1F, 600, RecipeSerializer.f_44094_).m_126132_(RecipeProvider.m_176602_(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE).get()), RecipeProvider.m_125977_(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE).get())).m_176500_(exporter, RecipeProvider.m_176632_(ItemRegistry.HASH_BROWNS.get()) + "_from_campfire_cooking");

        // For each base block, the helper that takes a count yields 2 slabs per block. The other
        // helper is called with no count for stairs and walls.
        m_247298_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE_SLAB.get(), BlockRegistry.POTONE.get(), 2);
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE_STAIRS.get(), BlockRegistry.POTONE.get());
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.POTONE_WALL.get(), BlockRegistry.POTONE.get());
        m_247298_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICK_SLAB.get(), BlockRegistry.BAKED_POTATO_BRICKS.get(), 2);
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICK_STAIRS.get(), BlockRegistry.BAKED_POTATO_BRICKS.get());
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.BAKED_POTATO_BRICK_WALL.get(), BlockRegistry.BAKED_POTATO_BRICKS.get());
        m_247298_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB.get(), BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get(), 2);
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS.get(), BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get());
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL.get(), BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get());
        m_247298_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB.get(), BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get(), 2);
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS.get(), BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get());
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL.get(), BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get());
        m_247298_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.TATERSTONE_SLAB.get(), BlockRegistry.TATERSTONE.get(), 2);
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.TATERSTONE_STAIRS.get(), BlockRegistry.TATERSTONE.get());
        m_247600_(exporter, RecipeCategory.BUILDING_BLOCKS, BlockRegistry.TATERSTONE_WALL.get(), BlockRegistry.TATERSTONE.get());

        // Potato oil cooks into toxic resin over 300 ticks.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ItemRegistry.POISONOUS_POTATO_OIL.get()), RecipeCategory.MISC, ItemRegistry.TOXIC_RESIN.get(), 0.1F, 300)
                .m_126132_("has_potato_oil", m_125977_(ItemRegistry.POISONOUS_POTATO_OIL.get())).m_176498_(exporter);


        // One dye recipe per colour key in the peels map. The ingredient accepts peels of any
        // colour, including the target colour itself. Every colour's criterion checks for the
        // white peel, so the white entry must exist in the map or get() on null throws.
        for (Map.Entry<DyeColor, RegistryObject<Item>> entry : ItemRegistry.POTATO_PEELS_MAP.entrySet()) {

            // Builds a shapeless recipe: any peel plus the dye item for the key's colour gives one
            // peel of that colour.
            ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, entry.getValue().get()).m_126184_(createPotatoPeelsIngredient()).m_126209_(DyeItem.m_41082_(entry.getKey())).m_126132_("has_potato_peels", m_125977_(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE).get())).m_176498_(exporter);
        }

        // Corrupted peels pack nine-to-one into their block and unpack back, through the vanilla
        // storage helper.
        m_247655_(exporter, RecipeCategory.MISC, ItemRegistry.CORRUPTED_POTATO_PEELS.get(), RecipeCategory.TOOLS, BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK.get());
        // Vanilla hanging sign helper, fed the potato stem as its material.
        m_246977_(exporter, ItemRegistry.POTATO_HANGING_SIGN.get(), BlockRegistry.POTATO_STEM.get());

        // Any item in the HEATABLE_POTATOS tag plus Items.f_42448_ makes one hot potato. The
        // criterion fires on holding anything in that tag.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.FOOD, ItemRegistry.HOT_POTATO.get()).m_206419_(TagUtils.HEATABLE_POTATOS).m_126209_(Items.f_42448_).m_126132_("has_potato", m_206406_(TagUtils.HEATABLE_POTATOS)).m_176498_(exporter);

        // The floatater needs a hot potato in the centre. That hot potato comes from the tag
        // recipe above, so both recipes feed one chain.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.REDSTONE, BlockRegistry.FLOATATER.get())
                .m_126127_('#', BlockRegistry.FLOATATO.get())
                .m_126127_('T', Items.f_42675_)
                .m_126127_('X', ItemRegistry.HOT_POTATO.get())
                .m_126130_("TTT")
                .m_126130_("#X#")
                .m_126130_("###").m_126132_("has_floatato", m_125977_(BlockRegistry.FLOATATO.get())).m_176498_(exporter);
        // Eight Items.f_42675_ around one Items.f_42586_ give 8 floatato, one per potato used.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, BlockRegistry.FLOATATO.get(), 8)
                .m_126127_('#', Items.f_42675_).m_126127_('X', Items.f_42586_).m_126130_("###").m_126130_("#X#").m_126130_("###").m_126132_("has_ghast_tear", m_125977_(Items.f_42586_)).m_176498_(exporter);
        // The battery uses four keys. Spaces in the top row are empty slots.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.REDSTONE, BlockRegistry.POTATO_BATTERY.get(), 1)
                .m_126127_('P', Items.f_42675_)
                .m_126127_('R', Items.f_42451_)
                .m_126127_('I', Items.f_42416_)
                .m_126127_('C', Items.f_151052_)
                .m_126130_("I C")
                .m_126130_("PRP")
                .m_126130_("PPP").m_126132_("has_poisonous_potato", m_125977_(Items.f_42675_)).m_176498_(exporter);


        // A two-by-two diagonal: Items.f_42574_ upper right, Items.f_42398_ lower left, and the
        // other two slots empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ItemRegistry.POTATO_PEELER.get())
                .m_126127_('X', Items.f_42574_)
                .m_126127_('S', Items.f_42398_)
                .m_126130_(" X")
                .m_126130_("S ")
                .m_126132_("has_shears", m_125977_(Items.f_42574_)).m_176498_(exporter);

        // Two-row shape with Items.f_42675_ at the top centre. The four Items.f_42714_ surround
        // it, and the bottom centre is left empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ItemRegistry.POISONOUS_POLYTRA.get())
                .m_126127_('P', Items.f_42675_)
                .m_126127_('#', Items.f_42714_)
                .m_126130_("#P#").m_126130_("# #")
                .m_126132_("has_poisonous_potato", m_125977_(Items.f_42675_))
                .m_176498_(exporter);

        // One storage recipe per colour. The block is looked up with the same colour key, so each
        // colour in the peels map must also be a key in the block map. If a colour is missing,
        // itemLike is null and get() throws.
        for (Map.Entry<DyeColor, RegistryObject<Item>> entry : ItemRegistry.POTATO_PEELS_MAP.entrySet()) {
            RegistryObject<Block> itemLike = BlockRegistry.POTATO_PEELS_BLOCK_MAP.get(entry.getKey());
            // Nine peels of one colour fill the grid to make that colour's block. The criterion
            // name includes the colour's name, so each colour gets its own criterion name.
            ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, itemLike.get())
                    .m_126127_('P', entry.getValue().get()).m_126130_("PPP").m_126130_("PPP").m_126130_("PPP")
                    .m_126132_("has_" + entry.getKey().m_41065_() + "_potato_peels", m_125977_(entry.getValue().get()))
                    .m_176498_(exporter);
        }

    }

}
