// Stands in for Minecraft's HeightRangePlacement: moves a position to a height drawn between two anchors.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
	private final VerticalAnchor minInclusive;
	private final VerticalAnchor maxInclusive;
	private final boolean triangle;

	private HeightRangePlacement(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, boolean triangle) {
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
		this.triangle = triangle;
	}

	public static HeightRangePlacement uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
		return new HeightRangePlacement(minInclusive, maxInclusive, false);
	}

	public static HeightRangePlacement triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
		return new HeightRangePlacement(minInclusive, maxInclusive, true);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
		int min = minInclusive.resolveY(context.getMinBuildHeight(), context.getMaxBuildHeight());
		int max = maxInclusive.resolveY(context.getMinBuildHeight(), context.getMaxBuildHeight());
		// An empty range drops the position here; Minecraft logs a warning and places it at the
		// lower anchor's height.
		if (max < min) {
			return Stream.empty();
		}
		int span = max - min;
		int y = triangle ? min + (random.nextInt(span / 2 + 1) + random.nextInt(span - span / 2 + 1)) : min + random.nextInt(span + 1);
		return Stream.of(new BlockPos(pos.getX(), y, pos.getZ()));
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.HEIGHT_RANGE;
	}
}
