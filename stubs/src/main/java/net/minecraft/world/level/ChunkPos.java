// Stands in for Minecraft's ChunkPos: a 16x16 column of the world, by its chunk coordinates.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/**
 * The hash is a plain 31-based sum here, where Minecraft mixes each coordinate with its own
 * constants, so hash values differ.
 */
public class ChunkPos {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.getX() >> 4, pos.getZ() >> 4);
	}

	public int getMinBlockX() {
		return x << 4;
	}

	public int getMinBlockZ() {
		return z << 4;
	}

	public int getMaxBlockX() {
		return getMinBlockX() + 15;
	}

	public int getMaxBlockZ() {
		return getMinBlockZ() + 15;
	}

	public int getMiddleBlockX() {
		return getMinBlockX() + 7;
	}

	public int getMiddleBlockZ() {
		return getMinBlockZ() + 7;
	}

	public BlockPos getWorldPosition() {
		return new BlockPos(getMinBlockX(), 0, getMinBlockZ());
	}

	public BlockPos getMiddleBlockPosition(int y) {
		return new BlockPos(getMiddleBlockX(), y, getMiddleBlockZ());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPos other && x == other.x && z == other.z;
	}

	@Override
	public int hashCode() {
		return 31 * x + z;
	}

	@Override
	public String toString() {
		return "[" + x + ", " + z + "]";
	}
}
