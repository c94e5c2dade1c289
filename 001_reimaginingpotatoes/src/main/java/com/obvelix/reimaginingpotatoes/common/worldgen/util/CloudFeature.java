/*
 * Builds an elliptical slab of one configured block state, sampling its half-widths and thickness
 * once per call and reporting whether any block was set.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

/**
 * A flat cloud of the configured block at the origin: an oval 2 to 4 blocks across each way from
 * its middle and 1 or 2 blocks thick, filling air only.
 */
public class CloudFeature extends Feature<BlockStateConfiguration> {
    public CloudFeature(Codec<BlockStateConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<BlockStateConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        // radiusX and radiusZ are each 2, 3 or 4, and thickness is 1 or 2, stacked upward from the
        // origin's own layer.
        int radiusX = 2 + random.nextInt(3);
        int radiusZ = 2 + random.nextInt(3);
        int thickness = 1 + random.nextInt(2);
        boolean placed = false;
        for (int dy = 0; dy < thickness; dy++) {
            for (int dx = -radiusX; dx <= radiusX; dx++) {
                for (int dz = -radiusZ; dz <= radiusZ; dz++) {
                    BlockPos pos = context.origin().offset(dx, dy, dz);
                    // The ellipse test divides in doubles, because int division would round each
                    // term to 0 or 1: with radiusX 3 and radiusZ 2, dx 2 and dz 1 give 4/9 + 1/4 ≈
                    // 0.69, inside, while dx 3 and dz 1 give 1 + 0.25, outside.
                    if ((double) (dx * dx) / (radiusX * radiusX) + (double) (dz * dz) / (radiusZ * radiusZ) <= 1.0 && level.isEmptyBlock(pos)) {
                        setBlock(level, pos, context.config().state);
                        placed = true;
                    }
                }
            }
        }
        // False when every spot inside the ellipse was already occupied, so nothing was set.
        return placed;
    }
}
