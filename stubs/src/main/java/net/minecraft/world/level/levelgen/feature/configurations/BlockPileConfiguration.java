// Stands in for Minecraft's BlockPileConfiguration: the blocks of a pile.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class BlockPileConfiguration implements FeatureConfiguration {
	public final BlockStateProvider stateProvider;

	public BlockPileConfiguration(BlockStateProvider stateProvider) {
		this.stateProvider = stateProvider;
	}
}
