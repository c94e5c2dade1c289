package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A path across the chunk from the origin: along the row 8 blocks south of it, 16 blocks long to
 * the east, the top block of each column turns into poison path where it is peelgrass, corrupted
 * peelgrass or terredepomme.
 */
public class ParkLaneSurfaceFeature extends Feature<NoneFeatureConfiguration> {
    public ParkLaneSurfaceFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        boolean placed = false;
        for (int dx = 0; dx < 16; dx++) {
            for (int y = level.getMaxBuildHeight() - 1; y >= level.getMinBuildHeight(); y--) {
                BlockPos pos = new BlockPos(origin.getX() + dx, y, origin.getZ() + 8);
                if (!level.isEmptyBlock(pos)) {
                    if (ParkLaneFeature.isLaneGround(level, pos)) {
                        setBlock(level, pos, BlockRegistry.POISON_PATH.defaultBlockState());
                        placed = true;
                    }
                    break;
                }
            }
        }
        return placed;
    }
}
