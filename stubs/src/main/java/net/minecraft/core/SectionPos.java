// Stands in for Minecraft's SectionPos: a 16x16x16 section of the world, by its section coordinates.
package net.minecraft.core;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;

public class SectionPos extends Vec3i {
	private SectionPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static SectionPos of(ChunkPos chunkPos, int y) {
		return new SectionPos(chunkPos.x, y, chunkPos.z);
	}

	/** The lowest section of the chunk. */
	public static SectionPos bottomOf(ChunkAccess chunk) {
		return of(chunk.getPos(), chunk.getMinSection());
	}

	public ChunkPos chunk() {
		return new ChunkPos(x, z);
	}
}
