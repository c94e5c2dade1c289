// Stands in for Minecraft's HeightmapPlacement: moves a position to its column's surface.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
	private final Heightmap.Types heightmap;

	private HeightmapPlacement(Heightmap.Types heightmap) {
		this.heightmap = heightmap;
	}

	public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
		return new HeightmapPlacement(heightmap);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
		// Every heightmap type gives the spot above the column's highest non-air block here,
		// unlike Minecraft.
		int y = context.getHeight(heightmap, pos.getX(), pos.getZ());
		return y > context.getMinBuildHeight() ? Stream.of(new BlockPos(pos.getX(), y, pos.getZ())) : Stream.empty();
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.HEIGHTMAP;
	}
}
