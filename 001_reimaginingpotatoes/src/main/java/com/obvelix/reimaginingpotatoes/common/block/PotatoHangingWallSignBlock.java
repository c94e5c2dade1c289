package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * The hanging potato sign fixed to a wall, of the given wood type. Its text is kept in the
 * mod's own sign block entity.
 */
public class PotatoHangingWallSignBlock extends WallHangingSignBlock {
    public PotatoHangingWallSignBlock(Properties properties, WoodType woodType) {
        super(woodType, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PotatoHangingSignBlockEntity(pos, state);
    }
}
