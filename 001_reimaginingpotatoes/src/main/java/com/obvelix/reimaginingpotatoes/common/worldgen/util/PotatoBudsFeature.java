package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig;

/**
 * Potato buds sprouting from the ground, spread like twisting vines: spreadWidth times spreadWidth
 * tries, each within spreadWidth blocks sideways and spreadHeight blocks up or down of the origin.
 * A try on an air spot on the ground grows a column of 1 to maxHeight upward-pointing buds, through
 * air only.
 */
public class PotatoBudsFeature extends Feature<TwistingVinesConfig> {
    public PotatoBudsFeature(Codec<TwistingVinesConfig> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<TwistingVinesConfig> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        TwistingVinesConfig config = context.config();
        BlockState bud = BlockRegistry.POTATO_BUD.defaultBlockState();
        if (bud.hasProperty(PointedDripstoneBlock.TIP_DIRECTION)) {
            bud = bud.setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.UP);
        }
        boolean placed = false;
        for (int i = 0; i < config.spreadWidth() * config.spreadWidth(); i++) {
            BlockPos pos = context.origin().offset(random.nextInt(2 * config.spreadWidth() + 1) - config.spreadWidth(), random.nextInt(2 * config.spreadHeight() + 1) - config.spreadHeight(), random.nextInt(2 * config.spreadWidth() + 1) - config.spreadWidth());
            if (!level.isEmptyBlock(pos) || level.isEmptyBlock(pos.below())) {
                continue;
            }
            int length = 1 + random.nextInt(config.maxHeight());
            for (int j = 0; j < length && level.isEmptyBlock(pos.above(j)); j++) {
                setBlock(level, pos.above(j), bud);
                placed = true;
            }
        }
        return placed;
    }
}
