// Stands in for Minecraft's RuleBasedBlockStateProvider: a block state chosen by rules on the block present, or a fallback.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record RuleBasedBlockStateProvider(BlockStateProvider fallback) {
	public static RuleBasedBlockStateProvider simple(Block block) {
		return new RuleBasedBlockStateProvider(BlockStateProvider.simple(block));
	}

	public BlockState getState(RandomSource random, BlockPos pos) {
		return fallback.getState(random, pos);
	}
}
