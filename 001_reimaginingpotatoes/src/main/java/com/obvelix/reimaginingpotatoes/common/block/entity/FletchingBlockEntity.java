/*
 * Defines a block entity that holds no state of its own, built under the registered FLETCHING type
 * for each placed special fletching block.
 */
package com.obvelix.reimaginingpotatoes.common.block.entity;

import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity of the mod's fletching table.
 */
public class FletchingBlockEntity extends BlockEntity {
    public FletchingBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.FLETCHING, pos, state);
    }
}
