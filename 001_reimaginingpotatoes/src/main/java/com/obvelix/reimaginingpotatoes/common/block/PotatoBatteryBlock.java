package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * The potato battery. INVERTED is false for a new block; the registry makes it glow while it is
 * true.
 */
public class PotatoBatteryBlock extends Block {
    public static final BooleanProperty INVERTED = BooleanProperty.create("inverted");

    public PotatoBatteryBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(INVERTED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(INVERTED);
    }
}
