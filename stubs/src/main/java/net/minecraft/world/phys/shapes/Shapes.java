// Stands in for Minecraft's Shapes: makes voxel shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
	private static final VoxelShape EMPTY = new VoxelShape(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);

	private Shapes() {
	}

	public static VoxelShape empty() {
		return EMPTY;
	}

	public static VoxelShape block() {
		return BLOCK;
	}

	/**
	 * Unlike Minecraft, never throws when min exceeds max.
	 */
	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ);
	}
}
