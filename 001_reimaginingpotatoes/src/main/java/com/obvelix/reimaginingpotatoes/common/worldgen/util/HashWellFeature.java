package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A small well on the ground at the origin: water sunk one block into the ground, in a basin of
 * baked potato bricks, with a one block high brick rim around it.
 */
public class HashWellFeature extends Feature<NoneFeatureConfiguration> {
    public HashWellFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Returns false, placing nothing, when the origin is not an air spot on the ground.
     */
    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        if (!level.isEmptyBlock(origin) || level.isEmptyBlock(origin.below())) {
            return false;
        }
        BlockState bricks = BlockRegistry.BAKED_POTATO_BRICKS.defaultBlockState();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                setBlock(level, origin.offset(dx, -2, dz), bricks);
                if (dx != 0 || dz != 0) {
                    setBlock(level, origin.offset(dx, -1, dz), bricks);
                    setBlock(level, origin.offset(dx, 0, dz), bricks);
                }
            }
        }
        setBlock(level, origin.below(), Blocks.WATER.defaultBlockState());
        return true;
    }
}
