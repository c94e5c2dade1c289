/*
 * During world generation in the potato dimension, cancels the trunk placer's setDirtAt, so the
 * block under a tree trunk is left as generated instead of becoming dirt.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrunkPlacer.class)
public abstract class TrunkPlacerMixin {
    /**
     * require = 1 makes Mixin fail at load if this injection point is not found.
     */
    @Inject(method = "setDirtAt", at = @At("HEAD"), cancellable = true, require = 1)
    private static void setDirtAt(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos pPos, TreeConfiguration pConfig, CallbackInfo ci) {
        // Only a WorldGenRegion exposes its level here; any other reader type falls through to the
        // vanilla call.
        if(pLevel instanceof WorldGenRegion worldGenRegion) {
            Level level = worldGenRegion.getLevel();
            if (level.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) ci.cancel();
        }
    }
}
