// Stands in for Minecraft's StandingAndWallBlockItem: a block item with a second block for walls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
	protected final Block wallBlock;

	public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties) {
		super(block, properties);
		this.wallBlock = wallBlock;
		BY_BLOCK.put(wallBlock, this);
	}
}
