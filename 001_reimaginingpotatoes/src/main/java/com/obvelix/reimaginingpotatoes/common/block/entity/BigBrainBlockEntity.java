/*
 * Defines a block entity that holds no state of its own, built under the registered
 * BIG_BRAIN_ENTITY type for each placed big brain block.
 */
package com.obvelix.reimaginingpotatoes.common.block.entity;

import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity of the big brain.
 */
public class BigBrainBlockEntity extends BlockEntity {
    public BigBrainBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.BIG_BRAIN_ENTITY, pos, state);
    }
}
