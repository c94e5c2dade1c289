// Stands in for Minecraft's FallingBlock: a block that falls when unsupported.
package net.minecraft.world.level.block;

public abstract class FallingBlock extends Block {
	public FallingBlock(Properties properties) {
		super(properties);
	}
}
