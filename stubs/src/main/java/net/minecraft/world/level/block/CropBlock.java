// Stands in for Minecraft's CropBlock: a crop on farmland, growing through AGE 0 to 7.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

	public CropBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(AGE, 0));
	}

	@Override
	public MapCodec<? extends CropBlock> codec() {
		return simpleCodec(CropBlock::new);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return state.is(Blocks.FARMLAND);
	}

	/** With light (9 or more) above it, a crop grows one age with a chance that rises with its growth speed. */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int age = state.getValue(AGE);
		if (level.getMaxLocalRawBrightness(pos) >= 9 && age < 7) {
			float f = getGrowthSpeed(state, level, pos);
			if (random.nextInt((int) (25.0F / f) + 1) == 0) {
				level.setBlock(pos, state.setValue(AGE, age + 1), 2);
			}
		}
	}

	/**
	 * 1, plus for the farmland under the crop 1 (3 when moist), a quarter of that for each of the
	 * 8 farmland blocks around it; halved when the same crop grows in rows on both axes or on a
	 * diagonal.
	 */
	protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
		Block block = state.getBlock();
		float f = 1.0F;
		BlockPos below = pos.below();
		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				float g = 0.0F;
				BlockState soil = level.getBlockState(below.offset(i, 0, j));
				if (soil.is(Blocks.FARMLAND)) {
					g = soil.getValue(FarmBlock.MOISTURE) > 0 ? 3.0F : 1.0F;
				}
				if (i != 0 || j != 0) {
					g /= 4.0F;
				}
				f += g;
			}
		}
		boolean rowX = level.getBlockState(pos.west()).is(block) || level.getBlockState(pos.east()).is(block);
		boolean rowZ = level.getBlockState(pos.north()).is(block) || level.getBlockState(pos.south()).is(block);
		if (rowX && rowZ) {
			f /= 2.0F;
		} else if (level.getBlockState(pos.west().north()).is(block) || level.getBlockState(pos.east().north()).is(block) || level.getBlockState(pos.east().south()).is(block) || level.getBlockState(pos.west().south()).is(block)) {
			f /= 2.0F;
		}
		return f;
	}

	/** The game also asks for enough light; the stand-in's levels have none to ask. */
	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return super.canSurvive(state, level, pos);
	}
}
