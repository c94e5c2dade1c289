// Stands in for Minecraft's ChunkGenerator: finds a level's structures (terrain generation is not stood in).
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ChunkGenerator {
	/**
	 * The height of the top block of the column, read from the level's blocks (the stand-in's
	 * terrain); one under the bottom of the world when the column is empty.
	 */
	public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelReader heightAccessor) {
		for (int y = heightAccessor.getMaxBuildHeight() - 1; y >= heightAccessor.getMinBuildHeight(); y--) {
			if (!heightAccessor.isEmptyBlock(new BlockPos(x, y, z))) {
				return y;
			}
		}
		return heightAccessor.getMinBuildHeight() - 1;
	}

	/**
	 * The nearest start of one of the structures among the level's chunks within searchRadius
	 * chunks of pos, with the position of the chunk it starts in; null when there is none.
	 */
	public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures) {
		ChunkPos center = new ChunkPos(pos);
		Pair<BlockPos, Holder<Structure>> nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (ChunkAccess chunk : level.getChunkSource().getChunks()) {
			ChunkPos chunkPos = chunk.getPos();
			if (Math.abs(chunkPos.x - center.x) > searchRadius || Math.abs(chunkPos.z - center.z) > searchRadius) {
				continue;
			}
			for (Holder<Structure> holder : structures) {
				StructureStart start = chunk.getStartForStructure(holder.value());
				BlockPos found = chunkPos.getWorldPosition();
				double distance = found.distSqr(pos);
				if (start != null && start.isValid() && distance < nearestDistance) {
					nearest = Pair.of(found, holder);
					nearestDistance = distance;
				}
			}
		}
		return nearest;
	}
}
