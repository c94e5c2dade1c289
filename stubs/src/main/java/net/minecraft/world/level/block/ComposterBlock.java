// Stands in for Minecraft's ComposterBlock: the chance of each compostable item to raise the level, and its fill level.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ComposterBlock extends Block {
	public static final Object2FloatMap<ItemLike> COMPOSTABLES = new Object2FloatOpenHashMap<>();

	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_COMPOSTER;

	public ComposterBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(LEVEL, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL);
	}

	/**
	 * Puts an item in: the level rises by one with the item's chance (an empty composter takes
	 * any compostable item). Returns the new state.
	 */
	public static BlockState addItem(Entity entity, BlockState state, LevelAccessor level, BlockPos pos, ItemStack stack) {
		int i = state.getValue(LEVEL);
		float f = COMPOSTABLES.getFloat(stack.getItem());
		if ((i != 0 || !(f > 0.0F)) && !(level.getRandom().nextDouble() < f)) {
			return state;
		}
		BlockState blockState = state.setValue(LEVEL, i + 1);
		level.setBlock(pos, blockState, 3);
		return blockState;
	}
}
