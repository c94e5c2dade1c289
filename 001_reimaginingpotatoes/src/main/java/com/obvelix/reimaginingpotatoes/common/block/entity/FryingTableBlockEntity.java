/*
 * Defines a block entity that holds no state of its own, built under the registered FRYER type for
 * each placed frying table.
 */
package com.obvelix.reimaginingpotatoes.common.block.entity;

import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity of the frying table.
 */
public class FryingTableBlockEntity extends BlockEntity {
    public FryingTableBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.FRYER, pos, state);
    }
}
