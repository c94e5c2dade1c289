// Stands in for Minecraft's StructureManager: finds the structure starts of a server level's chunks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.Registry;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
	private final ServerLevel level;

	public StructureManager(ServerLevel level) {
		this.level = level;
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	/** The valid starts of the matching structures, in any of the level's chunks, whose box reaches into this chunk. */
	public List<StructureStart> startsForStructure(ChunkPos chunkPos, Predicate<Structure> predicate) {
		List<StructureStart> starts = new ArrayList<>();
		for (ChunkAccess chunk : level.getChunkSource().getChunks()) {
			for (StructureStart start : chunk.getAllStarts().values()) {
				if (start.isValid() && predicate.test(start.getStructure()) && start.getBoundingBox().intersects(chunkPos.getMinBlockX(), chunkPos.getMinBlockZ(), chunkPos.getMaxBlockX(), chunkPos.getMaxBlockZ())) {
					starts.add(start);
				}
			}
		}
		return starts;
	}

	/** The start of a structure in the tag that has a piece at pos, else the invalid start. */
	public StructureStart getStructureWithPieceAt(BlockPos pos, TagKey<Structure> tag) {
		Registry<Structure> structures = registryAccess().registryOrThrow(Registries.STRUCTURE);
		for (StructureStart start : startsForStructure(new ChunkPos(pos), structure -> structures.wrapAsHolder(structure).is(tag))) {
			if (structureHasPieceAt(pos, start)) {
				return start;
			}
		}
		return StructureStart.INVALID_START;
	}

	public boolean structureHasPieceAt(BlockPos pos, StructureStart start) {
		for (StructurePiece piece : start.getPieces()) {
			if (piece.getBoundingBox().isInside(pos)) {
				return true;
			}
		}
		return false;
	}

	public StructureStart getStartForStructure(SectionPos sectionPos, Structure structure, ChunkAccess chunk) {
		return chunk.getStartForStructure(structure);
	}

	/** Where the start of a structure is kept: in the chunk it begins in. */
	public void setStartForStructure(SectionPos sectionPos, Structure structure, StructureStart start, ChunkAccess chunk) {
		chunk.setStartForStructure(structure, start);
	}
}
