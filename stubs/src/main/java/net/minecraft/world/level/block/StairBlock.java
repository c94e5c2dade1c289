// Stands in for Minecraft's StairBlock: stairs built on a base block's state, whose blast resistance they take.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
	private final Block base;
	protected final BlockState baseState;

	public StairBlock(BlockState baseState, Properties properties) {
		super(properties);
		this.base = baseState.getBlock();
		this.baseState = baseState;
	}

	@Override
	public float getExplosionResistance() {
		return base.getExplosionResistance();
	}
}
