// Stands in for Minecraft's RuleTest: a test of a block state, e.g. whether an ore may replace it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
	public abstract boolean test(BlockState state, RandomSource random);
}
