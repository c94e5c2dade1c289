// Stands in for Minecraft's StrongholdPieces: the pieces of a stronghold (their blocks are not stood in).
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StrongholdPieces {
	public static class PortalRoom extends StructurePiece {
		public PortalRoom(int genDepth, BoundingBox boundingBox) {
			super(genDepth, boundingBox);
		}

		/**
		 * This stub places nothing here, while Minecraft's builds the room with its portal frame.
		 */
		@Override
		public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
		}
	}
}
