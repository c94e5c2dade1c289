// Stands in for Minecraft's PiecesContainer: the pieces of a structure start.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public record PiecesContainer(List<StructurePiece> pieces) {
	public PiecesContainer(List<StructurePiece> pieces) {
		this.pieces = List.copyOf(pieces);
	}

	public boolean isEmpty() {
		return pieces.isEmpty();
	}

	public BoundingBox calculateBoundingBox() {
		// No pieces throws IndexOutOfBoundsException here, not Minecraft's IllegalStateException.
		BoundingBox box = pieces.get(0).getBoundingBox();
		for (StructurePiece piece : pieces) {
			box = box.encapsulate(piece.getBoundingBox());
		}
		return box;
	}
}
