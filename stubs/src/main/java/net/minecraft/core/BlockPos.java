// Stands in for Minecraft's BlockPos: a block's position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(net.minecraft.world.phys.Vec3 position) {
		return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * The position nearest to center (by squared distance) within horizontalRange sideways and
	 * verticalRange up or down that passes the test.
	 */
	public static Optional<BlockPos> findClosestMatch(BlockPos center, int horizontalRange, int verticalRange, Predicate<BlockPos> predicate) {
		BlockPos closest = null;
		for (int dy = -verticalRange; dy <= verticalRange; dy++) {
			for (int dx = -horizontalRange; dx <= horizontalRange; dx++) {
				for (int dz = -horizontalRange; dz <= horizontalRange; dz++) {
					BlockPos pos = center.offset(dx, dy, dz);
					// This keeps the match nearest by squared distance, and on a tie the first one
					// found. Minecraft returns the first match of its walk outward by Manhattan
					// distance, so the two can differ.
					if ((closest == null || pos.distSqr(center) < closest.distSqr(center)) && predicate.test(pos)) {
						closest = pos;
					}
				}
			}
		}
		return Optional.ofNullable(closest);
	}

	public BlockPos offset(Vec3i offset) {
		return offset(offset.getX(), offset.getY(), offset.getZ());
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos relative(Direction direction) {
		return relative(direction, 1);
	}

	public BlockPos relative(Direction direction, int distance) {
		return offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
	}

	public BlockPos above() {
		return relative(Direction.UP);
	}

	public BlockPos above(int distance) {
		return relative(Direction.UP, distance);
	}

	public BlockPos below() {
		return relative(Direction.DOWN);
	}

	public BlockPos below(int distance) {
		return relative(Direction.DOWN, distance);
	}

	public BlockPos north() {
		return relative(Direction.NORTH);
	}

	public BlockPos south() {
		return relative(Direction.SOUTH);
	}

	public BlockPos west() {
		return relative(Direction.WEST);
	}

	public BlockPos east() {
		return relative(Direction.EAST);
	}

	public BlockPos atY(int y) {
		return new BlockPos(getX(), y, getZ());
	}

	/**
	 * The positions around center in the plane of the two directions, ring by ring out to the
	 * radius: the center first, then each ring walked from its first-direction side.
	 */
	public static Iterable<BlockPos> spiralAround(BlockPos center, int radius, Direction first, Direction second) {
		List<BlockPos> spiral = new ArrayList<>();
		spiral.add(center);
		for (int ring = 1; ring <= radius; ring++) {
			BlockPos pos = center.relative(first, ring).relative(second, -ring);
			for (Direction step : new Direction[] {second, first.getOpposite(), second.getOpposite(), first}) {
				for (int i = 0; i < 2 * ring; i++) {
					pos = pos.relative(step);
					spiral.add(pos);
				}
			}
		}
		return spiral;
	}

	public BlockPos immutable() {
		return this;
	}
}
