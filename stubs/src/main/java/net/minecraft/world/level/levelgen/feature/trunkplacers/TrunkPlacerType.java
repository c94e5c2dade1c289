// Stands in for Minecraft's TrunkPlacerType: the registered kind of a trunk placer, holding its codec.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.MapCodec;

public class TrunkPlacerType<P extends TrunkPlacer> {
	private final MapCodec<P> codec;

	public TrunkPlacerType(MapCodec<P> codec) {
		this.codec = codec;
	}

	public MapCodec<P> codec() {
		return codec;
	}
}
