// Stands in for Minecraft's BlockPredicate: a test of the block at (or offset from) a world-gen position.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tests the block at a world-gen position; each predicate here is a plain lambda with no type()
 * and no codec, unlike Minecraft's BlockPredicate, which declares its type and can be serialized.
 */
public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
	BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);

	static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
		return (level, pos) -> blocks.contains(level.getBlockState(pos.offset(offset)).getBlock());
	}

	static BlockPredicate matchesBlocks(List<Block> blocks) {
		return matchesBlocks(Vec3i.ZERO, blocks);
	}

	static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
		return matchesBlocks(offset, List.of(blocks));
	}

	static BlockPredicate matchesBlocks(Block... blocks) {
		return matchesBlocks(Vec3i.ZERO, blocks);
	}

	static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
		return (level, pos) -> state.canSurvive(level, pos.offset(offset));
	}

	static BlockPredicate allOf(BlockPredicate... predicates) {
		return (level, pos) -> List.of(predicates).stream().allMatch(predicate -> predicate.test(level, pos));
	}

	static BlockPredicate not(BlockPredicate predicate) {
		return (level, pos) -> !predicate.test(level, pos);
	}
}
