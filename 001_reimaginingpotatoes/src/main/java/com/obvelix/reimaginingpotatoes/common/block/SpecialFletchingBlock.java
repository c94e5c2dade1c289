package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.FletchingBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The mod's fletching table, which keeps a fletching block entity.
 */
public class SpecialFletchingBlock extends Block implements EntityBlock {
    public SpecialFletchingBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FletchingBlockEntity(pos, state);
    }
}
