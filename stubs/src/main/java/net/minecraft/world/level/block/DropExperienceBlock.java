// Stands in for Minecraft's DropExperienceBlock: an ore that drops experience from a range when mined.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;

public class DropExperienceBlock extends Block {
	private final IntProvider xpRange;

	public DropExperienceBlock(IntProvider xpRange, Properties properties) {
		super(properties);
		this.xpRange = xpRange;
	}
}
