/*
 * Implements EntityBlock on a plain block, so the game asks it for a block entity whenever one is
 * placed or loaded; newBlockEntity answers with a fresh big brain block entity for that position
 * and state.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.BigBrainBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The big brain, which keeps a big brain block entity.
 */
public class BigBrainBlock extends Block implements EntityBlock {
    public BigBrainBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BigBrainBlockEntity(pos, state);
    }
}
