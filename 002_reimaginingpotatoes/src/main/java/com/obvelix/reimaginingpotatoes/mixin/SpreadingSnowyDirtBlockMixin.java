/*
 * Replaces the random tick of spreading grass-like blocks inside the potato dimension and leaves
 * it untouched elsewhere. A block that can no longer propagate decays to terredepomme. A lit block
 * makes four attempts to spread its own default state onto nearby dirt or terredepomme, and the
 * corrupted peelgrass variant can also take over peelgrass. In that dimension the vanilla tick is
 * cancelled in every case.
 */
package com.obvelix.reimaginingpotatoes.mixin;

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
    @Shadow private static boolean canPropagate(BlockState state, LevelReader level, BlockPos pos) { return false; }

    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    protected void reimaginingpotatoes$randomTick(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource random, CallbackInfo ci) {
        SpreadingSnowyDirtBlock spreadingSnowyDirtBlock = (SpreadingSnowyDirtBlock)(Object)this;
        if (serverLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            if (!canPropagate(blockState, serverLevel, blockPos)) {
                serverLevel.setBlockAndUpdate(blockPos, BlockRegistry.TERREDEPOMME.get().defaultBlockState());
            } else {
                // Spreading needs a raw brightness of at least 9 at the position above; a darker
                // block does nothing further this tick.
                if (serverLevel.getMaxLocalRawBrightness(blockPos.above()) >= 9) {
                    // Spread always places this block's default state, so properties of the
                    // current state are not carried over.
                    BlockState newState = spreadingSnowyDirtBlock.defaultBlockState();

                    for (int i = 0; i < 4; ++i) {
                        // Offsets span -1..1 on x and z and -3..1 on y, so targets range from
                        // three blocks below to one block above.
                        BlockPos neighborPos = blockPos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                        BlockState neighborState = serverLevel.getBlockState(neighborPos);

                        // Only the corrupted variant converts peelgrass, and only on a 1 in 20
                        // roll per attempt.
                        if (newState.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get()) && random.nextInt(20) == 0 && neighborState.is(BlockRegistry.PEELGRASS_BLOCK.get()) && canPropagate(newState, serverLevel, neighborPos)) {
                            serverLevel.setBlockAndUpdate(neighborPos, newState);
                        }

                        if ((neighborState.is(Blocks.DIRT) || neighborState.is(BlockRegistry.TERREDEPOMME.get())) && canPropagate(newState, serverLevel, neighborPos)) {
                            // The placed block is snowy exactly when snow sits on top of the
                            // target.
                            serverLevel.setBlockAndUpdate(neighborPos, newState.setValue(SnowyDirtBlock.SNOWY, serverLevel.getBlockState(neighborPos.above()).is(Blocks.SNOW)));
                        }
                    }
                }
            }
            // The vanilla tick would otherwise turn the block into plain dirt afterwards
            ci.cancel();
        }
    }
}
