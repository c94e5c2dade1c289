// Stands in for Minecraft's WallSignBlock: a sign on a wall.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public abstract class WallSignBlock extends SignBlock {
	public WallSignBlock(WoodType type, Properties properties) {
		super(type, properties);
	}
}
