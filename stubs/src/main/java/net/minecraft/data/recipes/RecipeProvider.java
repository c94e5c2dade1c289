// Stands in for Minecraft's RecipeProvider: the helpers that build common recipe shapes, block family recipes and unlock criteria.
package net.minecraft.data.recipes;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.BlockFamily;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Subclasses write recipes in buildRecipes, and generateRecipes turns a block family into one
 * recipe for each variant that has a shape.
 */
public abstract class RecipeProvider {
	/** The recipe each block family variant gets from (result, base block). */
	private static final Map<BlockFamily.Variant, BiFunction<ItemLike, ItemLike, RecipeBuilder>> SHAPE_BUILDERS = Map.of(
			BlockFamily.Variant.BUTTON, (result, base) -> ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, result).requires(base),
			BlockFamily.Variant.DOOR, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, result, 3).define('#', base).pattern("##").pattern("##").pattern("##"),
			BlockFamily.Variant.FENCE, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, result, 3).define('W', base).define('#', Items.STICK).pattern("W#W").pattern("W#W"),
			BlockFamily.Variant.FENCE_GATE, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, result).define('#', Items.STICK).define('W', base).pattern("#W#").pattern("#W#"),
			BlockFamily.Variant.SIGN, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, result, 3).group("sign").define('#', base).define('X', Items.STICK).pattern("###").pattern("###").pattern(" X "),
			BlockFamily.Variant.SLAB, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, result, 6).define('#', base).pattern("###"),
			BlockFamily.Variant.STAIRS, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, result, 4).define('#', base).pattern("#  ").pattern("## ").pattern("###"),
			BlockFamily.Variant.PRESSURE_PLATE, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, result).define('#', base).pattern("##"),
			BlockFamily.Variant.TRAPDOOR, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, result, 2).define('#', base).pattern("###").pattern("###"),
			BlockFamily.Variant.WALL, (result, base) -> ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, result, 6).define('#', base).pattern("###").pattern("###"));

	public abstract void buildRecipes(RecipeOutput recipeOutput);

	/** One recipe per variant of the family that has a shape (a wall sign has none), made from the base block. */
	protected static void generateRecipes(RecipeOutput recipeOutput, BlockFamily family, FeatureFlagSet enabledFeatures) {
		// Ignores enabledFeatures, so every variant gets its recipe; Minecraft skips a variant
		// whose block needs features outside the given set.
		family.getVariants().forEach((variant, block) -> {
			BiFunction<ItemLike, ItemLike, RecipeBuilder> shape = SHAPE_BUILDERS.get(variant);
			if (shape != null) {
				ItemLike base = family.getBaseBlock();
				RecipeBuilder builder = shape.apply(block, base);
				family.getRecipeGroupPrefix().ifPresent(prefix -> builder.group(prefix + "_" + variant.getRecipeGroup()));
				builder.unlockedBy(family.getRecipeUnlockedBy().orElseGet(() -> getHasName(base)), has(base));
				builder.save(recipeOutput);
			}
		});
	}

	protected static void stonecutterResultFromBase(RecipeOutput recipeOutput, RecipeCategory category, ItemLike result, ItemLike material) {
		stonecutterResultFromBase(recipeOutput, category, result, material, 1);
	}

	protected static void stonecutterResultFromBase(RecipeOutput recipeOutput, RecipeCategory category, ItemLike result, ItemLike material, int resultCount) {
		SingleItemRecipeBuilder.stonecutting(Ingredient.of(material), category, result, resultCount)
				.unlockedBy(getHasName(material), has(material))
				.save(recipeOutput, getConversionRecipeName(result, material) + "_stonecutting");
	}

	protected static void threeByThreePacker(RecipeOutput recipeOutput, RecipeCategory category, ItemLike packed, ItemLike unpacked) {
		ShapedRecipeBuilder.shaped(category, packed).define('#', unpacked).pattern("###").pattern("###").pattern("###")
				.unlockedBy(getHasName(unpacked), has(unpacked))
				.save(recipeOutput);
	}

	/** Nine of the unpacked item make the packed one, and the packed one gives nine back; each saved under its item's name. */
	protected static void nineBlockStorageRecipes(RecipeOutput recipeOutput, RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed) {
		ShapelessRecipeBuilder.shapeless(unpackedCategory, unpacked, 9).requires(packed)
				.unlockedBy(getHasName(packed), has(packed))
				.save(recipeOutput, ResourceLocation.parse(getItemName(unpacked)));
		ShapedRecipeBuilder.shaped(packedCategory, packed).define('#', unpacked).pattern("###").pattern("###").pattern("###")
				.unlockedBy(getHasName(unpacked), has(unpacked))
				.save(recipeOutput, ResourceLocation.parse(getItemName(packed)));
	}

	protected static void hangingSign(RecipeOutput recipeOutput, ItemLike sign, ItemLike material) {
		ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, sign, 6).group("hanging_sign")
				.define('#', material).define('X', Items.CHAIN)
				.pattern("X X").pattern("###").pattern("###")
				.unlockedBy("has_stripped_logs", has(material))
				.save(recipeOutput);
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike itemLike) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(itemLike));
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(tag));
	}

	protected static String getHasName(ItemLike itemLike) {
		return "has_" + getItemName(itemLike);
	}

	protected static String getItemName(ItemLike itemLike) {
		return BuiltInRegistries.ITEM.getKey(itemLike.asItem()).getPath();
	}

	protected static String getConversionRecipeName(ItemLike result, ItemLike ingredient) {
		return getItemName(result) + "_from_" + getItemName(ingredient);
	}
}
