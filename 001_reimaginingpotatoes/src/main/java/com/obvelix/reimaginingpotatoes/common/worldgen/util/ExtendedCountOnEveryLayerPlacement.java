/*
 * Turns one chunk origin into a list of floor positions. count is sampled once, and each sample
 * picks a random x and z within 16 blocks of pos, then scans that column from top to bottom. The
 * scan collects every y whose block below is not air and whose headroom blocks from y upward are
 * air. All positions are gathered into a list before streaming, so one column can yield many
 * floors, and two samples can land on the same column.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Vanilla's count on every layer with room to spare: count random columns of the chunk, and in
 * each every floor, from the top of the world down, that has headroom air blocks over a non-air
 * block. Vanilla's layers need only one air block.
 */
public class ExtendedCountOnEveryLayerPlacement extends PlacementModifier {
    /**
     * The codec limits headroom to 1..256, while count may be any int provider.
     */
    public static final MapCodec<ExtendedCountOnEveryLayerPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            IntProvider.CODEC.fieldOf("count").forGetter(placement -> placement.count),
            Codec.intRange(1, 256).fieldOf("headroom").forGetter(placement -> placement.headroom)
    ).apply(instance, ExtendedCountOnEveryLayerPlacement::new));

    private final IntProvider count;
    private final int headroom;

    private ExtendedCountOnEveryLayerPlacement(IntProvider count, int headroom) {
        this.count = count;
        this.headroom = headroom;
    }

    /**
     * Wraps the fixed count in a ConstantInt, so every call samples the same number.
     */
    public static ExtendedCountOnEveryLayerPlacement of(int count, int headroom) {
        return new ExtendedCountOnEveryLayerPlacement(ConstantInt.of(count), headroom);
    }

    /**
     * With a headroom of 1, a floor needs only the one air block at y itself.
     */
    public static ExtendedCountOnEveryLayerPlacement of(int count) {
        return of(count, 1);
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        List<BlockPos> positions = new ArrayList<>();
        int n = count.sample(random);
        for (int i = 0; i < n; i++) {
            int x = pos.getX() + random.nextInt(16);
            int z = pos.getZ() + random.nextInt(16);
            // The scan starts headroom blocks under the build limit, so floor.above(headroom - 1)
            // stays inside the world. It stops one above the minimum, so floor.below() stays at or
            // above it. For example, with a limit of 320 and headroom 3, y starts at 317 and the
            // check covers 317..319.
            for (int y = context.getMaxBuildHeight() - headroom; y > context.getMinBuildHeight(); y--) {
                BlockPos floor = new BlockPos(x, y, z);
                // The block below is tested first, so the headroom loop is skipped for spots over
                // air.
                if (!context.getBlockState(floor.below()).isAir() && hasHeadroom(context, floor)) {
                    positions.add(floor);
                }
            }
        }
        return positions.stream();
    }

    /**
     * Checks floor.above(0) through floor.above(headroom - 1), so the floor position itself must
     * be air too.
     */
    private boolean hasHeadroom(PlacementContext context, BlockPos floor) {
        for (int i = 0; i < headroom; i++) {
            if (!context.getBlockState(floor.above(i)).isAir()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PlacementModifierType<?> type() {
        return FeatureRegistry.EXTENDED_COUNT_ON_EVERY_LAYER;
    }
}
