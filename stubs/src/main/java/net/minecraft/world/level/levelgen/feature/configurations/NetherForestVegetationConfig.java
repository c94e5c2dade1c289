// Stands in for Minecraft's NetherForestVegetationConfig: the plants of a vegetation patch and how far it spreads.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class NetherForestVegetationConfig extends BlockPileConfiguration {
	public final int spreadWidth;
	public final int spreadHeight;

	public NetherForestVegetationConfig(BlockStateProvider stateProvider, int spreadWidth, int spreadHeight) {
		super(stateProvider);
		this.spreadWidth = spreadWidth;
		this.spreadHeight = spreadHeight;
	}
}
