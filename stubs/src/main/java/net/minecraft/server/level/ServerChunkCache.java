// Stands in for Minecraft's ServerChunkCache: a server level's chunks, the generator that makes them and the tickets that keep them loaded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ServerChunkCache {
	private final ServerLevel level;
	private final ChunkGenerator generator;
	private final Map<ChunkPos, ChunkAccess> chunks = new LinkedHashMap<>();
	private final List<Object[]> tickets = new ArrayList<>();

	public ServerChunkCache(ChunkGenerator generator) {
		this(null, generator);
	}

	public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
		this.level = level;
		this.generator = generator;
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}

	/** The chunk at those chunk coordinates, made (empty) on first request. */
	public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) {
		return chunks.computeIfAbsent(new ChunkPos(x, z), pos -> new ChunkAccess(pos, level == null ? 0 : level.getMinBuildHeight() >> 4));
	}

	/** The chunks made so far. */
	public Collection<ChunkAccess> getChunks() {
		return chunks.values();
	}

	public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int distance, T value) {
		tickets.add(new Object[] {type, pos, distance, value});
	}
}
