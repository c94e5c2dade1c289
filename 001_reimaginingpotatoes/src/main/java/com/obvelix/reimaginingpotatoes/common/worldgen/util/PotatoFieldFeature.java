package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A small potato field around the origin: within 2 blocks of it at its height, each air spot over
 * peelgrass, corrupted peelgrass or terredepomme gets poison farmland under it and a potato crop
 * of random age on it.
 */
public class PotatoFieldFeature extends Feature<NoneFeatureConfiguration> {
    public PotatoFieldFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        boolean placed = false;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos pos = context.origin().offset(dx, 0, dz);
                if (level.isEmptyBlock(pos) && ParkLaneFeature.isLaneGround(level, pos.below())) {
                    setBlock(level, pos.below(), BlockRegistry.POISON_FARMLAND.defaultBlockState());
                    setBlock(level, pos, Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, random.nextInt(8)));
                    placed = true;
                }
            }
        }
        return placed;
    }
}
