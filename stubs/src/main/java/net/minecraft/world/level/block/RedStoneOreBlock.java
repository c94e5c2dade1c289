// Stands in for Minecraft's RedStoneOreBlock: an ore that is lit while touched.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Nothing here sets LIT; Minecraft's ore lights when touched and dims on random ticks.
 */
public class RedStoneOreBlock extends Block {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	public RedStoneOreBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(LIT, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LIT);
	}
}
