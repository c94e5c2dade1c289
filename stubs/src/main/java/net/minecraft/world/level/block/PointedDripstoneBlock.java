// Stands in for Minecraft's PointedDripstoneBlock: a pointed block whose tip points up or down.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Only TIP_DIRECTION here; Minecraft's dripstone also has THICKNESS and WATERLOGGED and defaults
 * to tip up.
 */
public class PointedDripstoneBlock extends Block {
	public static final DirectionProperty TIP_DIRECTION = BlockStateProperties.VERTICAL_DIRECTION;

	public PointedDripstoneBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(TIP_DIRECTION);
	}
}
