package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A short stretch of park lane: from under the origin, 5 blocks of ground in a random horizontal
 * direction turn into poison path, where they are peelgrass, corrupted peelgrass or terredepomme
 * with air above.
 */
public class ParkLaneFeature extends Feature<NoneFeatureConfiguration> {
    private static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    public ParkLaneFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        Direction direction = HORIZONTAL[context.random().nextInt(HORIZONTAL.length)];
        boolean placed = false;
        for (int i = 0; i < 5; i++) {
            BlockPos ground = context.origin().below().relative(direction, i);
            if (isLaneGround(level, ground) && level.isEmptyBlock(ground.above())) {
                setBlock(level, ground, BlockRegistry.POISON_PATH.defaultBlockState());
                placed = true;
            }
        }
        return placed;
    }

    /**
     * The ground a park lane may be laid on.
     */
    static boolean isLaneGround(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.is(BlockRegistry.PEELGRASS_BLOCK) || state.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK) || state.is(BlockRegistry.TERREDEPOMME);
    }
}
