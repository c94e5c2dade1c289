// Stands in for Minecraft's GrassBlock: the grass block, spreading onto dirt.
package net.minecraft.world.level.block;

public class GrassBlock extends SpreadingSnowyDirtBlock {
	public GrassBlock(Properties properties) {
		super(properties);
	}
}
