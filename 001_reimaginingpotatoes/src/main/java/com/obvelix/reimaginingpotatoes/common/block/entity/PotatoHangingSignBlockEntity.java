package com.obvelix.reimaginingpotatoes.common.block.entity;

import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The text of a hanging potato sign, under the mod's own hanging sign type.
 */
public class PotatoHangingSignBlockEntity extends SignBlockEntity {
    public PotatoHangingSignBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.HANGING_POTATO_SIGN, pos, state);
    }
}
