package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * A cluster of columns of the configured block. The middle column is height blocks tall, and each
 * ring around it, out to reach, is one block shorter, but at least one block. A column grows only
 * from an air spot on the ground at the origin's height, and stops at the first block in its way.
 */
public class PotatoColumnsFeature extends Feature<PotatoColumnFeatureConfiguration> {
    public PotatoColumnsFeature(Codec<PotatoColumnFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Returns false, placing nothing, when the origin is not an air spot on the ground.
     */
    @Override
    public boolean place(FeaturePlaceContext<PotatoColumnFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        if (!isOnGround(level, origin)) {
            return false;
        }
        int reach = context.config().reach().sample(random);
        int height = context.config().height().sample(random);
        boolean placed = false;
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dz = -reach; dz <= reach; dz++) {
                BlockPos base = origin.offset(dx, 0, dz);
                if (!isOnGround(level, base)) {
                    continue;
                }
                int columnHeight = Math.max(1, height - Math.max(Math.abs(dx), Math.abs(dz)));
                for (int i = 0; i < columnHeight && level.isEmptyBlock(base.above(i)); i++) {
                    setBlock(level, base.above(i), context.config().state());
                    placed = true;
                }
            }
        }
        return placed;
    }

    private static boolean isOnGround(WorldGenLevel level, BlockPos pos) {
        return level.isEmptyBlock(pos) && !level.isEmptyBlock(pos.below());
    }
}
