// Stands in for Minecraft's StructurePiece: one part of a structure, in its box, which places its blocks when its chunk is decorated.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class StructurePiece {
	protected BoundingBox boundingBox;
	protected int genDepth;

	protected StructurePiece(int genDepth, BoundingBox boundingBox) {
		this.genDepth = genDepth;
		this.boundingBox = boundingBox;
	}

	public BoundingBox getBoundingBox() {
		return boundingBox;
	}

	public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);

	/** Places a block at x, y, z counted from the piece's lowest corner (pieces are not rotated here), inside box only. */
	protected void placeBlock(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
		BlockPos pos = new BlockPos(boundingBox.minX() + x, boundingBox.minY() + y, boundingBox.minZ() + z);
		if (box.isInside(pos)) {
			level.setBlock(pos, state, 2);
		}
	}
}
