/*
 * Changes how crops check their soil and how fast they grow, so that the mod's soils work as
 * farmland. The placement check accepts poison farmland, and for potatoes any block in the
 * grows-potatoes tag. Survival on a tagged block reuses that placement check through the shadowed
 * mayPlaceOn. Growth speed is recomputed only when all nine blocks under and around the crop are
 * the mod's soils. In every other case the vanilla logic runs unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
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
    /**
     * True for the two soils scored below, poison farmland and corrupted peelgrass; the getter and
     * position are ignored.
     */
    @Unique
    private static boolean isScoredSoil(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return blockState.is(BlockRegistry.POISON_FARMLAND) || blockState.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
    }

    /**
     * Shadow of CropBlock's own mayPlaceOn, so calls from canSurvive reach the real check,
     * including the injection at the bottom of this class; this false body is not what runs.
     */
    @Shadow protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    public void canSurvive(BlockState unusedState, LevelReader level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // On a tagged block, survival is decided by the placement check alone, and the rest of
        // vanilla's survival test is skipped; on any other block vanilla decides.
        if (level.getBlockState(pos.below()).is(TagUtils.GROWS_POTATOES)) {
            BlockPos blockPos = pos.below();
            cir.setReturnValue(this.mayPlaceOn(level.getBlockState(blockPos), level, blockPos));
        }
    }

    @Inject(method = "getGrowthSpeed(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;)F", at = @At("HEAD"), cancellable = true)
    private static void getGrowthSpeed(BlockState block, BlockGetter worldView, BlockPos pos, CallbackInfoReturnable ci) {
        // Starts at 1 and adds a score for each of the nine blocks below the crop's row. Example:
        // nine moist poison farmland blocks and no crop neighbours give 1 + 3 + 8 × 0.75 = 10,
        // while nine dry ones give 1 + 1 + 8 × 0.25 = 4.
        float speed = 1.0F;
        for (int u = -1; u <= 1; ++u) {
            for (int v = -1; v <= 1; ++v) {
                float soilScore = 0.0F;
                BlockPos soilPos = pos.below().offset(u, 0, v);
                BlockState blockState = worldView.getBlockState(soilPos);
                // Only soils from this mod are handled here; anything else falls back to vanilla
                if (!(blockState.is(BlockRegistry.POISON_FARMLAND) || blockState.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK))) {
                    return;
                }

                // By this point the soil is always one of the two mod soils, so the score depends
                // only on whether the crop is a BushBlock. It scores 1 by default, or 3 for moist
                // poison farmland or for peelgrass.
                if (block.getBlock() instanceof BushBlock && isScoredSoil(blockState, worldView, soilPos)) {
                    soilScore = 1.0F;
                    if (blockState.is(BlockRegistry.POISON_FARMLAND)) {
                        if (blockState.getValue(FarmBlock.MOISTURE) > 0) {
                            soilScore = 3.0F;
                        }
                    }

                    if (blockState.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK)) {
                        soilScore = 3.0F;
                    }
                }

                // Only the block directly under the crop counts in full; each of the eight
                // surrounding blocks counts a quarter.
                if (u != 0 || v != 0) {
                    soilScore /= 4.0F;
                }

                speed += soilScore;
            }
        }

        BlockPos blockPosNorth = pos.north();
        BlockPos blockPosSouth = pos.south();
        BlockPos blockPosWest = pos.west();
        BlockPos blockPosEast = pos.east();
        // Speed is halved once if the same crop sits both east or west and north or south, or
        // otherwise on any diagonal. For example, the 10 above becomes 5.
        boolean sameCropWestOrEast = worldView.getBlockState(blockPosWest).is(block.getBlock()) || worldView.getBlockState(blockPosEast).is(block.getBlock());
        boolean sameCropNorthOrSouth = worldView.getBlockState(blockPosNorth).is(block.getBlock()) || worldView.getBlockState(blockPosSouth).is(block.getBlock());
        if (sameCropWestOrEast && sameCropNorthOrSouth) {
            speed /= 2.0F;
        } else {
            boolean sameCropDiagonal = worldView.getBlockState(blockPosWest.north()).is(block.getBlock()) || worldView.getBlockState(blockPosEast.north()).is(block.getBlock()) || worldView.getBlockState(blockPosEast.south()).is(block.getBlock()) || worldView.getBlockState(blockPosWest.south()).is(block.getBlock());
            if (sameCropDiagonal) {
                speed /= 2.0F;
            }
        }

        // The computed speed replaces vanilla's result, so vanilla's own growth calculation does
        // not run.
        ci.setReturnValue(speed);
    }



    @Inject(method = "mayPlaceOn", at = @At("HEAD"), cancellable = true)
    private void mayPlaceOn(BlockState state, BlockGetter unusedBlockGetter, BlockPos unusedPos, CallbackInfoReturnable ci) {
        CropBlock cropBlock = (CropBlock) (Object) this;
        // The cast lets the crop be compared with the vanilla potatoes block, so the
        // grows-potatoes tag widens placement for potatoes only.
        if (cropBlock.equals(Blocks.POTATOES)) {
            if (state.is(TagUtils.GROWS_POTATOES)) {
                ci.setReturnValue(true);
            }
        }

        // Poison farmland is accepted for any crop that reaches this check. Otherwise no value is
        // set and vanilla's own soil test decides.
        if (state.is(BlockRegistry.POISON_FARMLAND)) {
            ci.setReturnValue(true);
        }
    }
}
