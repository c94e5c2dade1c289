package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Lifts a position into the sky, 16 to 31 blocks above the highest block of its column. A position
 * that would end up less than 4 blocks under the top of the world is dropped.
 */
public class CloudPlacement extends PlacementModifier {
    public static final MapCodec<CloudPlacement> CODEC = MapCodec.unit(new CloudPlacement());

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        int y = context.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()) + 16 + random.nextInt(16);
        if (y > context.getMaxBuildHeight() - 4) {
            return Stream.empty();
        }
        return Stream.of(new BlockPos(pos.getX(), y, pos.getZ()));
    }

    @Override
    public PlacementModifierType<?> type() {
        return FeatureRegistry.CLOUD_PLACEMENT;
    }
}
