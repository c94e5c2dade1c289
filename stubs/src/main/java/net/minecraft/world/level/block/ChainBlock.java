// Stands in for Minecraft's ChainBlock.
package net.minecraft.world.level.block;

public class ChainBlock extends RotatedPillarBlock {
	public ChainBlock(Properties properties) {
		super(properties);
	}
}
