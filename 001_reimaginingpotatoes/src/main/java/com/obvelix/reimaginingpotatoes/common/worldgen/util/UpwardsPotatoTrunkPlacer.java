/*
 * Builds a tree's trunk for the tree feature. placeTrunk lays one log per level of freeTreeHeight
 * and hands each log that wins its roll to placeBranch. Both methods add foliage attachments to
 * one shared list, which the tree's foliage placer then decorates. validTreePos widens vanilla's
 * test for where a log may go, so every placeLog call here, for the trunk and for branches alike,
 * also accepts the canGrowThrough blocks. The codec reads the three height values that TrunkPlacer
 * keeps and the five branch settings held in this class.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * A straight trunk with branches that climb out of it, like vanilla's upwards-branching trunk
 * placer. Each log below the top may start a branch, with placeBranchPerLogProbability: it runs
 * extraBranchSteps blocks outwards and up, one of each per block, in a random horizontal
 * direction, then extraBranchLength blocks straight up, and carries foliage at its end as the
 * trunk's top does. Logs go into air and into the canGrowThrough blocks; a branch ends at the first
 * other block.
 */
public class UpwardsPotatoTrunkPlacer extends TrunkPlacer {
    /**
     * Field order must match the constructor's parameter order, because apply passes the decoded
     * values positionally. The three heights are range-checked on decode and go to TrunkPlacer,
     * which keeps them. The probability must lie between 0 and 1.
     */
    public static final MapCodec<UpwardsPotatoTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.intRange(0, 32).fieldOf("base_height").forGetter(placer -> placer.baseHeight),
            Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(placer -> placer.heightRandA),
            Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(placer -> placer.heightRandB),
            IntProvider.CODEC.fieldOf("extra_branch_steps").forGetter(placer -> placer.extraBranchSteps),
            Codec.floatRange(0.0F, 1.0F).fieldOf("place_branch_per_log_probability").forGetter(placer -> placer.placeBranchPerLogProbability),
            IntProvider.CODEC.fieldOf("extra_branch_length").forGetter(placer -> placer.extraBranchLength),
            RegistryCodecs.homogeneousList(Registries.BLOCK).fieldOf("can_grow_through").forGetter(placer -> placer.canGrowThrough),
            Codec.BOOL.fieldOf("set_dirt").forGetter(placer -> placer.setDirt)
    ).apply(instance, UpwardsPotatoTrunkPlacer::new));
    /**
     * Indexed with random.nextInt(4), so each horizontal direction is equally likely for a branch.
     */
    private static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    /**
     * Sampled once per branch, so branches of one tree can differ in reach. A sample of 0 or less
     * makes no sideways steps.
     */
    private final IntProvider extraBranchSteps;
    private final float placeBranchPerLogProbability;
    private final IntProvider extraBranchLength;
    /**
     * Holders are compared rather than blocks, so a block tag given in the data works as well as a
     * list of blocks.
     */
    private final HolderSet<Block> canGrowThrough;
    /**
     * Whether the block under the trunk becomes dirt, as under vanilla trees.
     */
    private final boolean setDirt;

    /**
     * The first three arguments are the height values that TrunkPlacer uses to derive the tree's
     * height.
     */
    public UpwardsPotatoTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, IntProvider extraBranchSteps, float placeBranchPerLogProbability, IntProvider extraBranchLength, HolderSet<Block> canGrowThrough, boolean setDirt) {
        super(baseHeight, heightRandA, heightRandB);
        this.extraBranchSteps = extraBranchSteps;
        this.placeBranchPerLogProbability = placeBranchPerLogProbability;
        this.extraBranchLength = extraBranchLength;
        this.canGrowThrough = canGrowThrough;
        this.setDirt = setDirt;
    }

    @Override
    protected TrunkPlacerType<?> type() {
        // Tree configurations serialize this placer through the type registered here, which must
        // carry this class's CODEC.
        return FeatureRegistry.UPWARDS_BRANCHING_TRUNK_PLACER;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        if (setDirt) {
            // Runs before any log is placed, on the block under the first log.
            setDirtAt(level, blockSetter, random, pos.below(), config);
        }
        List<FoliagePlacer.FoliageAttachment> attachments = new ArrayList<>();
        // Each iteration places one log. The conditions short-circuit: a blocked log and the
        // topmost log never start a branch and draw no random float, which changes the random
        // sequence that follows. For example, with freeTreeHeight 5 the logs go at heights 0 to 4
        // above pos, and only heights 0 to 3 may branch.
        for (int i = 0; i < freeTreeHeight; i++) {
            BlockPos logPos = pos.above(i);
            if (placeLog(level, blockSetter, random, logPos, config) && i < freeTreeHeight - 1 && random.nextFloat() < placeBranchPerLogProbability) {
                placeBranch(level, blockSetter, random, logPos, HORIZONTAL[random.nextInt(HORIZONTAL.length)], config, attachments);
            }
        }
        // One block above the last log, e.g. at height 5 for freeTreeHeight 5. It is added even
        // when some trunk logs were blocked.
        attachments.add(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, false));
        return attachments;
    }

    private void placeBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos start, Direction direction, TreeConfiguration config, List<FoliagePlacer.FoliageAttachment> attachments) {
        // Both values are drawn before any block is placed, so a branch that stops early has still
        // consumed both samples.
        int steps = extraBranchSteps.sample(random);
        int length = extraBranchLength.sample(random);
        BlockPos branchPos = start;
        // The first steps iterations move one block outwards and one up, and the rest move only
        // up. For example, steps 2 and length 1 from (0,10,0) towards north give logs at
        // (0,11,-1), (0,12,-2) and (0,13,-2), with foliage at (0,14,-2).
        for (int i = 0; i < steps + length; i++) {
            branchPos = i < steps ? branchPos.relative(direction).above() : branchPos.above();
            if (!placeLog(level, blockSetter, random, branchPos, config)) {
                // A blocked branch keeps the logs it has already placed but gets no foliage
                // attachment.
                return;
            }
        }
        // If steps plus length is 0 or less, no log is placed, and the foliage sits directly above
        // the trunk log the branch started from.
        attachments.add(new FoliagePlacer.FoliageAttachment(branchPos.above(), 0, false));
    }

    @Override
    protected boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
        // The vanilla check is tried first. The holder lookup then turns the block at pos into the
        // form that canGrowThrough contains.
        return super.validTreePos(level, pos) || level.isStateAtPosition(pos, state -> canGrowThrough.contains(BuiltInRegistries.BLOCK.wrapAsHolder(state.getBlock())));
    }
}
