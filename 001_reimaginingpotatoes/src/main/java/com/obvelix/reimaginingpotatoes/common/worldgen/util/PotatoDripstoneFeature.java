package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * A large dripstone of the configured pointed block: a stalactite hanging from the cave ceiling
 * above the origin and a stalagmite rising from the floor below it, each a cone of columns whose
 * blocks point away from where they grow. The radius is columnRadius, but at most the cave height
 * times maxColumnRadiusToCaveHeightRatio (and at least 1); each cone is the radius times its own
 * heightScale sample long in the middle, shorter towards its rim, and less than half the cave high,
 * so the two never meet. Bluntness and wind, which bend and round vanilla's large dripstone, leave
 * these straight cones as they are.
 */
public class PotatoDripstoneFeature extends Feature<PotatoDripstoneConfiguration> {
    public PotatoDripstoneFeature(Codec<PotatoDripstoneConfiguration> codec) {
        super(codec);
    }

    /**
     * Returns false, placing nothing, when the origin is not air or no ceiling or no floor lies
     * within floorToCeilingSearchRange of it.
     */
    @Override
    public boolean place(FeaturePlaceContext<PotatoDripstoneConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        PotatoDripstoneConfiguration config = context.config();
        RandomSource random = context.random();
        if (!level.isEmptyBlock(origin)) {
            return false;
        }
        Optional<BlockPos> ceiling = findSurface(level, origin, Direction.UP, config.floorToCeilingSearchRange());
        Optional<BlockPos> floor = findSurface(level, origin, Direction.DOWN, config.floorToCeilingSearchRange());
        if (ceiling.isEmpty() || floor.isEmpty()) {
            return false;
        }
        int caveHeight = ceiling.get().getY() - floor.get().getY() - 1;
        int radius = Math.min(config.columnRadius().sample(random), Math.max(1, (int) (caveHeight * config.maxColumnRadiusToCaveHeightRatio())));
        int stalactiteLength = Math.min((caveHeight - 1) / 2, Math.max(1, Math.round(radius * config.heightScale().sample(random))));
        int stalagmiteLength = Math.min((caveHeight - 1) / 2, Math.max(1, Math.round(radius * config.heightScale().sample(random))));
        boolean placed = placeCone(level, config.block(), ceiling.get().below(), Direction.DOWN, radius, stalactiteLength);
        return placeCone(level, config.block(), floor.get().above(), Direction.UP, radius, stalagmiteLength) || placed;
    }

    /**
     * The first non-air block from the origin in the direction, within range.
     */
    private static Optional<BlockPos> findSurface(WorldGenLevel level, BlockPos origin, Direction direction, int range) {
        for (int i = 1; i <= range; i++) {
            BlockPos pos = origin.relative(direction, i);
            if (!level.isEmptyBlock(pos)) {
                return Optional.of(pos);
            }
        }
        return Optional.empty();
    }

    /**
     * Each column within radius of start grows from a block in the surface, (length) times
     * (1 - distance / (radius + 1)) blocks long, through air only.
     */
    private boolean placeCone(WorldGenLevel level, PointedDripstoneBlock block, BlockPos start, Direction direction, int radius, int length) {
        BlockState state = block.defaultBlockState();
        if (state.hasProperty(PointedDripstoneBlock.TIP_DIRECTION)) {
            state = state.setValue(PointedDripstoneBlock.TIP_DIRECTION, direction);
        }
        boolean placed = false;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double distance = Math.sqrt(dx * dx + dz * dz);
                BlockPos root = start.offset(dx, 0, dz);
                if (distance > radius || level.isEmptyBlock(root.relative(direction.getOpposite()))) {
                    continue;
                }
                int columnLength = (int) Math.round(length * (1.0 - distance / (radius + 1)));
                for (int i = 0; i < columnLength && level.isEmptyBlock(root.relative(direction, i)); i++) {
                    setBlock(level, root.relative(direction, i), state);
                    placed = true;
                }
            }
        }
        return placed;
    }
}
