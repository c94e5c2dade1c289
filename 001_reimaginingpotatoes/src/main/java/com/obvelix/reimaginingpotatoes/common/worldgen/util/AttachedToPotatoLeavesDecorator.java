package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

/**
 * Hangs chains of blocks off a tree's leaves, like vanilla's attached-to-leaves decorator with a
 * list of blocks in place of one: the first block of the list goes next to the leaf, the next one
 * beyond it, and so on (a pedicule with its fruit under it).
 */
public class AttachedToPotatoLeavesDecorator extends TreeDecorator {
    public static final MapCodec<AttachedToPotatoLeavesDecorator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.floatRange(0.0F, 1.0F).fieldOf("probability").forGetter(decorator -> decorator.probability),
            Codec.intRange(0, 16).fieldOf("exclusion_radius_xz").forGetter(decorator -> decorator.exclusionRadiusXZ),
            Codec.intRange(0, 16).fieldOf("exclusion_radius_y").forGetter(decorator -> decorator.exclusionRadiusY),
            BlockStateProvider.CODEC.listOf().fieldOf("block_providers").forGetter(decorator -> decorator.blockProviders),
            Codec.intRange(1, 16).fieldOf("required_empty_blocks").forGetter(decorator -> decorator.requiredEmptyBlocks),
            Direction.CODEC.listOf().fieldOf("directions").forGetter(decorator -> decorator.directions),
            Codec.BOOL.fieldOf("whole_chain").forGetter(decorator -> decorator.wholeChain)
    ).apply(instance, AttachedToPotatoLeavesDecorator::new));

    protected final float probability;
    protected final int exclusionRadiusXZ;
    protected final int exclusionRadiusY;
    protected final List<BlockStateProvider> blockProviders;
    protected final int requiredEmptyBlocks;
    protected final List<Direction> directions;
    /**
     * True hangs every block of the list; false stops the chain after a random number of them, at
     * least the first.
     */
    protected final boolean wholeChain;

    public AttachedToPotatoLeavesDecorator(float probability, int exclusionRadiusXZ, int exclusionRadiusY, List<BlockStateProvider> blockProviders, int requiredEmptyBlocks, List<Direction> directions, boolean wholeChain) {
        this.probability = probability;
        this.exclusionRadiusXZ = exclusionRadiusXZ;
        this.exclusionRadiusY = exclusionRadiusY;
        this.blockProviders = blockProviders;
        this.requiredEmptyBlocks = requiredEmptyBlocks;
        this.directions = directions;
        this.wholeChain = wholeChain;
    }

    /**
     * Leaves are tried in random order, each in a random one of the directions. A chain hangs when
     * its first spot is outside the exclusion zones of the chains before it, the roll is below
     * probability, and requiredEmptyBlocks spots from the leaf that way are air.
     */
    @Override
    public void place(TreeDecorator.Context context) {
        RandomSource random = context.random();
        Set<BlockPos> excluded = new HashSet<>();
        List<BlockPos> leaves = new ArrayList<>(context.leaves());
        for (int i = leaves.size() - 1; i > 0; i--) {
            leaves.set(i, leaves.set(random.nextInt(i + 1), leaves.get(i)));
        }
        for (BlockPos leaf : leaves) {
            Direction direction = directions.get(random.nextInt(directions.size()));
            BlockPos pos = leaf.relative(direction);
            if (!excluded.contains(pos) && random.nextFloat() < probability && hasRequiredEmptyBlocks(context, leaf, direction)) {
                for (int dx = -exclusionRadiusXZ; dx <= exclusionRadiusXZ; dx++) {
                    for (int dy = -exclusionRadiusY; dy <= exclusionRadiusY; dy++) {
                        for (int dz = -exclusionRadiusXZ; dz <= exclusionRadiusXZ; dz++) {
                            excluded.add(pos.offset(dx, dy, dz));
                        }
                    }
                }
                int length = wholeChain ? blockProviders.size() : 1 + random.nextInt(blockProviders.size());
                for (int link = 0; link < length; link++) {
                    BlockPos linkPos = leaf.relative(direction, link + 1);
                    context.setBlock(linkPos, blockProviders.get(link).getState(random, linkPos));
                }
            }
        }
    }

    private boolean hasRequiredEmptyBlocks(TreeDecorator.Context context, BlockPos leaf, Direction direction) {
        for (int i = 1; i <= requiredEmptyBlocks; i++) {
            if (!context.isAir(leaf.relative(direction, i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected TreeDecoratorType<?> type() {
        return FeatureRegistry.ATTACHED_TO_LEAVES;
    }
}
