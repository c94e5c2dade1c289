/*
 * Defines a block that, used with an empty hand, opens the fletching menu through MenuData. As an
 * EntityBlock it also supplies a new fletching block entity for each placed block. The menu and
 * the block entity come about separately, since openMenu receives only the menu type, the block's
 * name, the level and the player.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.client.MenuData;
import com.obvelix.reimaginingpotatoes.common.block.entity.FletchingBlockEntity;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The mod's fletching table, which keeps a fletching block entity. Used with an empty hand, it
 * opens the fletching menu.
 */
public class SpecialFletchingBlock extends Block implements EntityBlock {
    public SpecialFletchingBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The block's own name becomes the menu title, and whatever MenuData returns is handed
        // back unchanged as the interaction result.
        return MenuData.openMenu(MenuRegistry.FLETCHING, this.getName(), level, player);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FletchingBlockEntity(pos, state);
    }
}
