// Stands in for Minecraft's MyceliumBlock: mycelium, spreading onto dirt.
package net.minecraft.world.level.block;

public class MyceliumBlock extends SpreadingSnowyDirtBlock {
	public MyceliumBlock(Properties properties) {
		super(properties);
	}
}
