package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A twisted potato stem rising from the ground at the origin: 4 to 8 potato stem blocks, each one
 * above the last, and after each a one in three chance to step sideways in a random horizontal
 * direction. It stops at the first block in its way.
 */
public class TwistedPotatoFeature extends Feature<NoneFeatureConfiguration> {
    private static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    public TwistedPotatoFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Returns false, placing nothing, when the origin is not an air spot on the ground.
     */
    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos pos = context.origin();
        if (!level.isEmptyBlock(pos) || level.isEmptyBlock(pos.below())) {
            return false;
        }
        int height = 4 + random.nextInt(5);
        for (int i = 0; i < height && level.isEmptyBlock(pos); i++) {
            setBlock(level, pos, BlockRegistry.POTATO_STEM.defaultBlockState());
            if (random.nextInt(3) == 0) {
                pos = pos.relative(HORIZONTAL[random.nextInt(HORIZONTAL.length)]);
            }
            pos = pos.above();
        }
        return true;
    }
}
