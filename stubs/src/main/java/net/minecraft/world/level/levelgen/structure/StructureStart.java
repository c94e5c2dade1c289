// Stands in for Minecraft's StructureStart: a structure begun in a chunk, with its pieces.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public class StructureStart {
	public static final StructureStart INVALID_START = new StructureStart(null, new ChunkPos(0, 0), 0, new PiecesContainer(List.of()));

	private final Structure structure;
	private final PiecesContainer pieceContainer;
	private final ChunkPos chunkPos;
	private int references;

	public StructureStart(Structure structure, ChunkPos chunkPos, int references, PiecesContainer pieceContainer) {
		this.structure = structure;
		this.chunkPos = chunkPos;
		this.references = references;
		this.pieceContainer = pieceContainer;
	}

	public Structure getStructure() {
		return structure;
	}

	public List<StructurePiece> getPieces() {
		return pieceContainer.pieces();
	}

	public boolean isValid() {
		return !pieceContainer.isEmpty();
	}

	public BoundingBox getBoundingBox() {
		return pieceContainer.calculateBoundingBox();
	}

	/** Has every piece place its blocks inside box. */
	public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos) {
		for (StructurePiece piece : getPieces()) {
			// Every piece runs with the whole start's centre as pivot; Minecraft runs only pieces
			// meeting box, pivoting at the first piece's centre at its bottom.
			piece.postProcess(level, structureManager, generator, random, box, chunkPos, getBoundingBox().getCenter());
		}
	}
}
