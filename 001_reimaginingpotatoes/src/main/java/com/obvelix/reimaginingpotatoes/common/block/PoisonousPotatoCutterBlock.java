package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.client.MenuData;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The poisonous potato cutter. Used with an empty hand, it opens the cutter's menu; everything
 * else it does comes from the properties it is registered with.
 */
public class PoisonousPotatoCutterBlock extends Block {
    public PoisonousPotatoCutterBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return MenuData.openMenu(MenuRegistry.POISONOUS_POTATO_CUTTER, this.getName(), level, player);
    }
}
