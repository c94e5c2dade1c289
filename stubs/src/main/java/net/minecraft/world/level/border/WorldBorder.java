// Stands in for Minecraft's WorldBorder: the square the world is confined to, centred on 0, 0.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
	private double size = 5.9999968E7;

	public double getMinX() {
		return -size / 2;
	}

	public double getMaxX() {
		return size / 2;
	}

	public double getMinZ() {
		return -size / 2;
	}

	public double getMaxZ() {
		return size / 2;
	}

	public BlockPos clampToBounds(double x, double y, double z) {
		return BlockPos.containing(Math.max(getMinX(), Math.min(x, getMaxX() - 1.0)), y, Math.max(getMinZ(), Math.min(z, getMaxZ() - 1.0)));
	}
}
