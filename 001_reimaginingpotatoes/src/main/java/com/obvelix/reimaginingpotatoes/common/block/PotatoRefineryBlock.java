package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.client.MenuData;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoRefineryBlockEntity;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The potato refinery, which keeps its work in a refinery block entity. LIT is off for a new
 * block, and the registry gives it light only while it is on. Used with an empty hand, it opens
 * the refinery's menu.
 */
public class PotatoRefineryBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public PotatoRefineryBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return MenuData.openMenu(MenuRegistry.POTATO_REFINERY, this.getName(), level, player);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PotatoRefineryBlockEntity(pos, state);
    }
}
