package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.block.entity.FryingTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The frying table, built like a campfire (particles flag, fire damage, LIT) and keeping what it
 * fries in a frying table block entity.
 */
public class FryingTableBlock extends CampfireBlock implements EntityBlock {
    public FryingTableBlock(boolean spawnParticles, int fireDamage, Properties properties) {
        super(spawnParticles, fireDamage, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FryingTableBlockEntity(pos, state);
    }
}
