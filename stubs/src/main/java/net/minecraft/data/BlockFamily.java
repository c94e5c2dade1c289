// Stands in for Minecraft's BlockFamily: a base block and its variants (slab, stairs, ...), for recipes.
package net.minecraft.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.Block;

/**
 * The builder fills the family's variants in the order they are added, and a sign adds both its
 * standing and wall blocks.
 */
public class BlockFamily {
	private final Block baseBlock;
	final Map<BlockFamily.Variant, Block> variants = new LinkedHashMap<>();
	String recipeGroupPrefix;
	String recipeUnlockedBy;

	BlockFamily(Block baseBlock) {
		this.baseBlock = baseBlock;
	}

	public Block getBaseBlock() {
		return baseBlock;
	}

	public Map<BlockFamily.Variant, Block> getVariants() {
		return variants;
	}

	/**
	 * Always true here; in Minecraft it is false for a family whose builder called
	 * dontGenerateRecipe.
	 */
	public boolean shouldGenerateRecipe() {
		return true;
	}

	public Optional<String> getRecipeGroupPrefix() {
		return Optional.ofNullable(recipeGroupPrefix);
	}

	public Optional<String> getRecipeUnlockedBy() {
		return Optional.ofNullable(recipeUnlockedBy);
	}

	public static class Builder {
		private final BlockFamily family;

		public Builder(Block baseBlock) {
			this.family = new BlockFamily(baseBlock);
		}

		public BlockFamily getFamily() {
			return family;
		}

		public BlockFamily.Builder button(Block block) {
			return variant(BlockFamily.Variant.BUTTON, block);
		}

		public BlockFamily.Builder door(Block block) {
			return variant(BlockFamily.Variant.DOOR, block);
		}

		public BlockFamily.Builder fence(Block block) {
			return variant(BlockFamily.Variant.FENCE, block);
		}

		public BlockFamily.Builder fenceGate(Block block) {
			return variant(BlockFamily.Variant.FENCE_GATE, block);
		}

		public BlockFamily.Builder sign(Block sign, Block wallSign) {
			variant(BlockFamily.Variant.SIGN, sign);
			return variant(BlockFamily.Variant.WALL_SIGN, wallSign);
		}

		public BlockFamily.Builder slab(Block block) {
			return variant(BlockFamily.Variant.SLAB, block);
		}

		public BlockFamily.Builder stairs(Block block) {
			return variant(BlockFamily.Variant.STAIRS, block);
		}

		public BlockFamily.Builder pressurePlate(Block block) {
			return variant(BlockFamily.Variant.PRESSURE_PLATE, block);
		}

		public BlockFamily.Builder trapdoor(Block block) {
			return variant(BlockFamily.Variant.TRAPDOOR, block);
		}

		public BlockFamily.Builder wall(Block block) {
			return variant(BlockFamily.Variant.WALL, block);
		}

		public BlockFamily.Builder recipeGroupPrefix(String prefix) {
			family.recipeGroupPrefix = prefix;
			return this;
		}

		public BlockFamily.Builder recipeUnlockedBy(String criterion) {
			family.recipeUnlockedBy = criterion;
			return this;
		}

		private BlockFamily.Builder variant(BlockFamily.Variant variant, Block block) {
			family.variants.put(variant, block);
			return this;
		}
	}

	public enum Variant {
		BUTTON("button"),
		DOOR("door"),
		FENCE("fence"),
		FENCE_GATE("fence_gate"),
		SIGN("sign"),
		SLAB("slab"),
		STAIRS("stairs"),
		PRESSURE_PLATE("pressure_plate"),
		TRAPDOOR("trapdoor"),
		WALL("wall"),
		WALL_SIGN("wall_sign");

		private final String recipeGroup;

		Variant(String recipeGroup) {
			this.recipeGroup = recipeGroup;
		}

		public String getRecipeGroup() {
			return recipeGroup;
		}
	}
}
