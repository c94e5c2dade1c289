/*
 * Replaces the random tick of spreading grass blocks when the block is in the potato dimension and
 * leaves other dimensions to the vanilla tick. A block that cannot stay grass turns into
 * terredepomme. Otherwise, at light level 9 or more, it makes four spread attempts at random
 * nearby positions, and the vanilla tick is then cancelled either way.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpreadingSnowyDirtBlock.class)
public abstract class SpreadingSnowyDirtBlockMixin {
	/**
	 * Bound to the target class's private static method of the same signature, so calls here run
	 * the vanilla checks.
	 */
	@Shadow private static boolean canBeGrass(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
		return false;
	}

	@Shadow private static boolean canPropagate(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
		return false;
	}

	@Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
	protected void randomTick(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource pRandom, CallbackInfo ci) {
		SpreadingSnowyDirtBlock spreadingSnowyDirtBlock = (SpreadingSnowyDirtBlock) (Object) this;
		// Outside the potato dimension nothing is cancelled and vanilla spreading runs unchanged.
		if (serverLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
			if (!canBeGrass(blockState, serverLevel, blockPos)) {
				// Decays to the mod's terredepomme block in place of the plain dirt that vanilla
				// uses.
				serverLevel.setBlockAndUpdate(blockPos, BlockRegistry.TERREDEPOMME.defaultBlockState());
				ci.cancel();
				return;
			}
			// Spreading is done here alone; the vanilla tick is skipped below.
			if (serverLevel.getMaxLocalRawBrightness(blockPos.above()) >= 9) {
				// What spreads is this block's own default state, so each grass variant spreads
				// itself.
				BlockState grassState = spreadingSnowyDirtBlock.defaultBlockState();
				for (int i = 0; i < 4; i++) {
					// The x and z offsets fall in -1..1 and the y offset in -3..1, so most
					// attempts land level with or below the block.
					BlockPos neighborPos = blockPos.offset(pRandom.nextInt(3) - 1, pRandom.nextInt(5) - 3, pRandom.nextInt(3) - 1);
					BlockState neighborState = serverLevel.getBlockState(neighborPos);
					// Only corrupted peelgrass converts peelgrass, and only with a 1-in-20 chance
					// for each attempt.
					if (grassState.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK) && pRandom.nextInt(20) == 0 && neighborState.is(BlockRegistry.PEELGRASS_BLOCK) &&  canPropagate(grassState, serverLevel, neighborPos)) {
						serverLevel.setBlockAndUpdate(neighborPos, grassState);
					}
					if ((neighborState.is(Blocks.DIRT) || neighborState.is(BlockRegistry.TERREDEPOMME)) && canPropagate(grassState, serverLevel, neighborPos)) {
						// The new grass is marked snowy when snow lies directly above the
						// converted position.
						serverLevel.setBlockAndUpdate(neighborPos, grassState.setValue(SnowyDirtBlock.SNOWY, serverLevel.getBlockState(neighborPos.above()).is(Blocks.SNOW)));
					}
				}
			}
			// Cancels even when it was too dark to spread, so vanilla never ticks these blocks in
			// this dimension.
			ci.cancel();
		}
	}
}
