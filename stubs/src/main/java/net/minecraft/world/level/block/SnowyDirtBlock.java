// Stands in for Minecraft's SnowyDirtBlock: a dirt-like block that shows snow on its sides.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * SNOWY is never updated here, unlike Minecraft, which follows the snow above.
 */
public class SnowyDirtBlock extends Block {
	public static final BooleanProperty SNOWY = BlockStateProperties.SNOWY;

	protected SnowyDirtBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(SNOWY, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(SNOWY);
	}
}
