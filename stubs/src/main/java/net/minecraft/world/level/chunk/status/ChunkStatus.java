// Stands in for Minecraft's ChunkStatus: how far a chunk's generation has got.
package net.minecraft.world.level.chunk.status;

public class ChunkStatus {
	public static final ChunkStatus STRUCTURE_STARTS = new ChunkStatus("structure_starts");
	public static final ChunkStatus FEATURES = new ChunkStatus("features");
	public static final ChunkStatus FULL = new ChunkStatus("full");

	private final String name;

	private ChunkStatus(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
