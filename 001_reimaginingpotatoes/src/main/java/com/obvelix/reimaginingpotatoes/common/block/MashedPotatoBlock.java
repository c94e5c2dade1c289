package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Poisonous mashed potato, piled in layers like snow: LAYERS runs from 1 to 8 and a new block
 * starts with one layer.
 */
public class MashedPotatoBlock extends Block {
    public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;

    public MashedPotatoBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LAYERS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LAYERS);
    }
}
