package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * The potato sign on a wall, of the given wood type. Its text is kept in the
 * mod's own sign block entity.
 */
public class PotatoWallSignBlock extends WallSignBlock {
    public PotatoWallSignBlock(Properties properties, WoodType woodType) {
        super(woodType, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PotatoSignBlockEntity(pos, state);
    }
}
