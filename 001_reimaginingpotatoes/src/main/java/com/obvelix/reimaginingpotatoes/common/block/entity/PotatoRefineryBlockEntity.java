/*
 * Defines a block entity that holds no state of its own, built under the registered
 * POTATO_REFINERY type for each placed potato refinery.
 */
package com.obvelix.reimaginingpotatoes.common.block.entity;

import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity of the potato refinery.
 */
public class PotatoRefineryBlockEntity extends BlockEntity {
    public PotatoRefineryBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.POTATO_REFINERY, pos, state);
    }
}
