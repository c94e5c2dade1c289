// Stands in for Minecraft's ServerLevel: the server's copy of a dimension.
package net.minecraft.server.level;

import java.util.Optional;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache(this, new ChunkGenerator());
	private final PoiManager poiManager = new PoiManager();
	private final StructureManager structureManager = new StructureManager(this);
	private BlockPos sharedSpawnPos = BlockPos.ZERO;

	/** A level on a server of its own. */
	public ServerLevel(ResourceKey<Level> dimension) {
		this(new MinecraftServer(), dimension);
	}

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
		server.addLevel(this);
	}

	/** A level of the given dimension type (height range, coordinate scale) on the server. */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType) {
		super(dimension, false, dimensionType);
		this.server = server;
		server.addLevel(this);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	/** The stand-in's levels have their blocks set by hand; their generator only finds the structures of their chunks. */
	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}

	@Override
	public RegistryAccess registryAccess() {
		return server.registryAccess();
	}

	public ChunkAccess getChunk(int x, int z, ChunkStatus status) {
		return chunkSource.getChunk(x, z, status, true);
	}

	/** The nearest start of a structure in the tag within searchRadius chunks, or null when there is none. */
	public BlockPos findNearestMapStructure(TagKey<Structure> structureTag, BlockPos pos, int searchRadius, boolean skipKnownStructures) {
		Optional<HolderSet.Named<Structure>> structures = registryAccess().registryOrThrow(Registries.STRUCTURE).getTag(structureTag);
		if (structures.isEmpty()) {
			return null;
		}
		Pair<BlockPos, Holder<Structure>> found = getChunkSource().getGenerator().findNearestMapStructure(this, structures.get(), pos, searchRadius, skipKnownStructures);
		return found != null ? found.getFirst() : null;
	}

	/** Within one section (16 blocks) of a section that holds a village point of interest. */
	public boolean isVillage(BlockPos pos) {
		return poiManager.getInSquare(type -> type.is(PoiTypeTags.VILLAGE), pos, 32, PoiManager.Occupancy.ANY).anyMatch(record ->
				Math.abs((record.getPos().getX() >> 4) - (pos.getX() >> 4)) <= 1 && Math.abs((record.getPos().getY() >> 4) - (pos.getY() >> 4)) <= 1 && Math.abs((record.getPos().getZ() >> 4) - (pos.getZ() >> 4)) <= 1);
	}

	public PoiManager getPoiManager() {
		return poiManager;
	}

	public StructureManager structureManager() {
		return structureManager;
	}

	public BlockPos getSharedSpawnPos() {
		return sharedSpawnPos;
	}

	/**
	 * Sends count particles, spread by the given distances, to the players in this level; the
	 * stand-in records them. Returns how many players they were sent to.
	 */
	public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		getParticles().add(new Level.AddedParticle(options, new Vec3(x, y, z), new Vec3(xDist, yDist, zDist), count));
		return (int) getAllEntities().stream().filter(entity -> entity instanceof ServerPlayer).count();
	}

	@Override
	public Entity getEntity(int id) {
		return getAllEntities().stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
	}
}
