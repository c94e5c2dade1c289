// Stands in for Minecraft's BushBlock: a plant that needs fitting ground below it.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/**
 * No shape update here, so unlike Minecraft a bush whose ground is removed does not turn into air.
 */
public abstract class BushBlock extends Block {
	protected BushBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected abstract MapCodec<? extends BushBlock> codec();

	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return state.is(BlockTags.DIRT) || state.is(Blocks.FARMLAND);
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		BlockPos below = pos.below();
		return mayPlaceOn(level.getBlockState(below), level, below);
	}
}
