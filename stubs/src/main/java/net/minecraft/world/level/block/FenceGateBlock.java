// Stands in for Minecraft's FenceGateBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Defines no states, unlike Minecraft's gate with facing, open, powered and in-wall.
 */
public class FenceGateBlock extends Block {
	private final WoodType type;

	public FenceGateBlock(WoodType type, Properties properties) {
		super(properties);
		this.type = type;
	}
}
