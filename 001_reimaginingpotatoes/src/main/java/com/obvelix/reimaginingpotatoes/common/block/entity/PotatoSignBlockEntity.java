package com.obvelix.reimaginingpotatoes.common.block.entity;

import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The text of a standing or wall potato sign, under the mod's own sign type.
 */
public class PotatoSignBlockEntity extends SignBlockEntity {
    public PotatoSignBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.POTATO_SIGN, pos, state);
    }
}
