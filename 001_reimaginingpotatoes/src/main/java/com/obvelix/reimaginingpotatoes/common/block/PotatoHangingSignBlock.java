package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * The potato sign hanging from a ceiling, of the given wood type. Its text is kept in the
 * mod's own sign block entity.
 */
public class PotatoHangingSignBlock extends CeilingHangingSignBlock {
    public PotatoHangingSignBlock(Properties properties, WoodType woodType) {
        super(woodType, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PotatoHangingSignBlockEntity(pos, state);
    }
}
