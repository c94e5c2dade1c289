/*
 * Changes where crops may stand and how fast they grow. The placement check accepts poison
 * farmland for any crop, and blocks in the GROWS_POTATOES tag for vanilla potatoes. The survival
 * check reuses that placement rule whenever the block below is in the tag. Growth speed is
 * recomputed only when the whole 3x3 patch under the crop is poison farmland or corrupted
 * peelgrass; otherwise the vanilla calculation runs.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CropBlock.class)
public class CropBlockMixin {
	@Unique
	private static boolean isPoisonFarmland(BlockState state, BlockGetter blockGetter, BlockPos pos) {
		return state.is(BlockRegistry.POISON_FARMLAND.get());
	}

	/**
	 * Shadow binds this to CropBlock's own mayPlaceOn, so calls from here reach the real method
	 * together with the injection at its head.
	 */
	@Shadow
	protected boolean mayPlaceOn(BlockState floor, BlockGetter level, BlockPos pos) {
		return false;
	}

	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	public void reimaginingpotatoes$canSurvive(BlockState state, LevelReader level, BlockPos pos, CallbackInfoReturnable<Boolean> ci) {
		// Outside the tag, the vanilla survival rule applies untouched.
		if (level.getBlockState(pos.below()).is(TagUtils.GROWS_POTATOES)) {
			BlockPos blockpos = pos.below();
			ci.setReturnValue(this.mayPlaceOn(level.getBlockState(blockpos), level, blockpos));
		}
	}

	@Inject(method = "getGrowthSpeed", at = @At(value = "HEAD"), cancellable = true)
	private static void $getGrowthSpeed(Block block, BlockGetter blockGetter, BlockPos blockPos, CallbackInfoReturnable ci) {
		float growSpeed = 1.0F;
		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				float multi = 0.0f;
				BlockPos belowPos = blockPos.below();
				BlockPos addedPos = belowPos.offset(i, 0, j);
				BlockState farmland = blockGetter.getBlockState(addedPos);
				// A single tile that is neither block ends the injection without a return value,
				// which leaves the vanilla speed in place.
				if (!farmland.is(BlockRegistry.POISON_FARMLAND.get()) && !farmland.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get())) {
					return;
				}
				// Non-bush blocks keep multi at 0, so they reach 1 before crowding. Bush blocks
				// get 1, raised to 3 on moist poison farmland or on corrupted peelgrass.
				if (block instanceof BushBlock && (isPoisonFarmland(farmland, blockGetter, addedPos) || farmland.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get()))) {
					multi = 1.0f;
					if (farmland.is(BlockRegistry.POISON_FARMLAND.get()) && farmland.getValue(FarmBlock.MOISTURE) > 0) {
						multi = 3.0f;
					}
					if (farmland.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get())) {
						multi = 3.0f;
					}
				}
				// The eight neighbouring tiles count a quarter each, so nine moist poison tiles
				// give 1 + 3 + 8 × 0.75 = 10.
				if (i != 0 || j != 0) {
					multi /= 4.0f;
				}
				growSpeed += multi;
			}
		}
		BlockPos blockPosNorth = blockPos.north();
		BlockPos blockPosSouth = blockPos.south();
		BlockPos blockPosWest = blockPos.west();
		BlockPos blockPosEast = blockPos.east();
		boolean flag = blockGetter.getBlockState(blockPosWest).is(block) || blockGetter.getBlockState(blockPosEast).is(block);
		boolean flag1 = blockGetter.getBlockState(blockPosNorth).is(block) || blockGetter.getBlockState(blockPosSouth).is(block);
		// Crowding halves the speed at most once: either the same crop lies on both axes, or else
		// on any diagonal. A speed of 10 becomes 5.
		if (flag && flag1) {
			growSpeed /= 2.0F;
		} else {
			boolean flag2 = blockGetter.getBlockState(blockPosWest.north()).is(block) || blockGetter.getBlockState(blockPosEast.north()).is(block) || blockGetter.getBlockState(blockPosEast.south()).is(block) || blockGetter.getBlockState(blockPosWest.south()).is(block);
			if (flag2) {
				growSpeed /= 2.0F;
			}
		}

		ci.setReturnValue(growSpeed);
	}

	@Inject(method = "mayPlaceOn", at = @At(value = "HEAD"), cancellable = true)
	private void $mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos, CallbackInfoReturnable ci) {
		CropBlock $this = (CropBlock) (Object) this;
		if ($this.equals(Blocks.POTATOES) && pState.is(TagUtils.GROWS_POTATOES)) {
			ci.setReturnValue(true);
		}
		// Any crop accepts poison farmland; every other floor falls through to the vanilla check.
		if (pState.is(BlockRegistry.POISON_FARMLAND.get())) {
			ci.setReturnValue(true);
		}
	}
}
