/*
 * Stops tree trunk placers from putting dirt under trees that generate in the potato dimension, so
 * the ground below keeps its own block. The check only applies during world generation, when the
 * reader is a WorldGenRegion.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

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
	 * With require = 1, mixin application fails if this injection cannot be applied to setDirtAt.
	 */
	@Inject(method = "setDirtAt", at = @At(value = "HEAD"), cancellable = true, require = 1)
	private static void setDirtAt(LevelSimulatedReader levelSimulatedReader, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos pPos, TreeConfiguration pConfig, CallbackInfo ci) {
		// Other reader types are not checked, so dirt placement proceeds as normal for them.
		if (levelSimulatedReader instanceof WorldGenRegion worldGenRegion) {
			Level level = worldGenRegion.getLevel();
			if (level.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) ci.cancel();
		}
	}
}
