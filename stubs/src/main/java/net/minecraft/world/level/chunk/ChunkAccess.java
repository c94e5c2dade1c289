// Stands in for Minecraft's ChunkAccess: a chunk and the structure starts that begin in it.
package net.minecraft.world.level.chunk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ChunkAccess {
	private final ChunkPos chunkPos;
	private final int minSection;
	private final Map<Structure, StructureStart> structureStarts = new LinkedHashMap<>();

	public ChunkAccess(ChunkPos chunkPos, int minSection) {
		this.chunkPos = chunkPos;
		// The lowest section index is given directly here, where Minecraft derives it from the
		// level's lowest build height.
		this.minSection = minSection;
	}

	public ChunkPos getPos() {
		return chunkPos;
	}

	public int getMinSection() {
		return minSection;
	}

	public StructureStart getStartForStructure(Structure structure) {
		return structureStarts.get(structure);
	}

	public void setStartForStructure(Structure structure, StructureStart start) {
		structureStarts.put(structure, start);
	}

	public Map<Structure, StructureStart> getAllStarts() {
		return Collections.unmodifiableMap(structureStarts);
	}
}
