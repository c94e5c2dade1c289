package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Lets the baked potato bricks of a template spoil: each brick block, slab, stair and wall turns
 * into its expired form with the configured chance, keeping its shape (slab half, facing, ...).
 * Every other block is placed as the template has it.
 */
public class PotatoBlockAgeProcessor extends StructureProcessor {
    public static final MapCodec<PotatoBlockAgeProcessor> CODEC = Codec.floatRange(0.0F, 1.0F).fieldOf("spoil_chance").xmap(PotatoBlockAgeProcessor::new, processor -> processor.spoilChance);

    private final float spoilChance;

    public PotatoBlockAgeProcessor(float spoilChance) {
        this.spoilChance = spoilChance;
    }

    /**
     * The roll uses the placement settings' random for the block's world position.
     */
    @Override
    public StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos offset, BlockPos pos, StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings) {
        BlockState state = relativeBlockInfo.state();
        Block expired = expiredFormOf(state.getBlock());
        RandomSource random = settings.getRandom(relativeBlockInfo.pos());
        if (expired == null || random.nextFloat() >= spoilChance) {
            return relativeBlockInfo;
        }
        BlockState spoiled = expired.defaultBlockState();
        for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
            if (spoiled.hasProperty(property)) {
                spoiled = copyValue(state, spoiled, property);
            }
        }
        return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.pos(), spoiled);
    }

    private static <T extends Comparable<T>> BlockState copyValue(BlockState from, BlockState to, Property<T> property) {
        return to.setValue(property, from.getValue(property));
    }

    /**
     * The expired form of a baked potato brick block, or null for any other block.
     */
    private static Block expiredFormOf(Block block) {
        if (block == BlockRegistry.BAKED_POTATO_BRICKS) {
            return BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS;
        } else if (block == BlockRegistry.BAKED_POTATO_BRICK_SLAB) {
            return BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB;
        } else if (block == BlockRegistry.BAKED_POTATO_BRICK_STAIRS) {
            return BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS;
        } else if (block == BlockRegistry.BAKED_POTATO_BRICK_WALL) {
            return BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL;
        }
        return null;
    }

    @Override
    protected StructureProcessorType<?> getType() {
        return FeatureRegistry.BLOCK_AGE;
    }
}
