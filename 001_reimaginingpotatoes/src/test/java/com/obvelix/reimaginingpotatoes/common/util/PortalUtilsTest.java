/*
 * Tests where a potato portal sends an entity. From a plains village in the overworld it goes to
 * just above the pedestal of a potato village, and from one ruined portatol's pedestal to just
 * above another's. With no structure at all, it goes to the same coordinates in the other
 * dimension, with a new portal and floor. Each test gets a new server with an overworld and a
 * potato level and sets up starts by hand through start, or by generating the real ruined
 * portatol. sendThroughPortal places an item entity in the portal block, asks the portal for its
 * destination and moves the entity there, and assertArrivedAt checks the level, the exact position
 * and the portal block at the landing spot.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.PoiTypesRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;

import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PortalProcessor;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortalUtilsTest
{
	/**
	 * No biomes and the surface-structures step: settings for a structure that is only ever placed
	 * by hand.
	 */
	private static final Structure.StructureSettings SETTINGS = new Structure.StructureSettings(HolderSet.direct(List.of()), GenerationStep.Decoration.SURFACE_STRUCTURES);

	/**
	 * A fresh server and pair of levels for each test, so chunks, blocks and starts from one test
	 * do not reach the next.
	 */
	private MinecraftServer server;
	private ServerLevel overworld;
	private ServerLevel potato;

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/** A server with an overworld and a potato dimension, the mod's structures, and a plains village (vanilla data, which the stand-in has not). */
	@BeforeEach
	void server()
	{
		server = new MinecraftServer();
		overworld = new ServerLevel(server, Level.OVERWORLD);
		potato = new ServerLevel(server, DimensionRegistry.POTATO_LEVEL_KEY);
		Registry<Structure> structures = server.dataPackRegistry(Registries.STRUCTURE);
		// The plains village is registered under its vanilla key so that structure(...) finds it.
		Registry.register(structures, BuiltinStructures.VILLAGE_PLAINS, new Village());
	}

	/** An entity standing in a potato portal at pos, sent through it. */
	private static Entity sendThroughPortal(ServerLevel level, BlockPos pos)
	{
		Entity entity = new ItemEntity(EntityType.ITEM, level);
		// The 0.25 and 0.75 offsets inside the block let assertArrivedAt check that the entity
		// keeps its place within the block on arrival.
		entity.setPos(pos.getX() + 0.25, pos.getY(), pos.getZ() + 0.75);
		level.addFreshEntity(entity);
		Portal portal = (Portal) BlockRegistry.POTATO_PORTAL;
		// The portal process records the portal and the position the entity entered through before
		// the destination is asked for.
		entity.portalProcess = new PortalProcessor(portal, pos);
		// getPortalDestination picks the target level and spot; changeDimension moves the entity
		// and returns the entity that arrived.
		return entity.changeDimension(portal.getPortalDestination(level, entity, pos));
	}

	private static void assertArrivedAt(Entity entity, ServerLevel level, BlockPos pos)
	{
		assertSame(level, entity.level());
		assertEquals(new Vec3(pos.getX() + 0.25, pos.getY(), pos.getZ() + 0.75), entity.position());
		// A potato portal block must stand where the entity lands.
		assertTrue(level.getBlockState(pos).is(BlockRegistry.POTATO_PORTAL));
	}

	private Structure structure(ResourceKey<Structure> key)
	{
		// Looked up through registryAccess, so both the village registered in server() and the
		// mod's structures are found.
		return server.registryAccess().registryOrThrow(Registries.STRUCTURE).get(key);
	}

	/** A start of the structure in the chunk, with one piece in the box. */
	private static void start(ServerLevel level, Structure structure, ChunkPos chunk, BoundingBox box)
	{
		// The piece places nothing; only its box matters.
		StructurePiece piece = new StructurePiece(0, box)
		{
			@Override
			public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox area, ChunkPos chunkPos, BlockPos pivot)
			{
			}
		};
		// The start is stored at STRUCTURE_STARTS status, the stage at which starts are recorded.
		level.getChunk(chunk.x, chunk.z, ChunkStatus.STRUCTURE_STARTS).setStartForStructure(structure, new StructureStart(structure, chunk, 0, new PiecesContainer(List.of(piece))));
	}

	@Test
	void fromAPlainsVillageToThePedestalOfAPotatoVillage()
	{
		// The portal at (10, 64, 10) lies inside this village's box, 0 to 20 on x and z.
		start(overworld, structure(BuiltinStructures.VILLAGE_PLAINS), new ChunkPos(0, 0), new BoundingBox(0, 60, 0, 20, 80, 20));
		// The potato village lies 10 chunks away; its pedestal stands 10 blocks from its piece's centre.
		start(potato, structure(StructureRegistry.VILLAGE_POTATO), new ChunkPos(10, 0), new BoundingBox(160, 60, 0, 180, 70, 20));
		// The piece spans x 160 to 180, with its centre at x 170, z 10; the pedestal at (180, 64,
		// 10) is 10 blocks east of it.
		BlockPos pedestal = new BlockPos(180, 64, 10);
		potato.setBlock(pedestal, BlockRegistry.PEDESTAL.defaultBlockState(), Block.UPDATE_ALL);
		// The pedestal is also added to the potato level's POI manager under the mod's pedestal
		// type.
		potato.getPoiManager().add(pedestal, BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolder(PoiTypesRegistry.PEDESTAL_TYPE).orElseThrow());

		// The entity arrives one block above the pedestal.
		assertArrivedAt(sendThroughPortal(overworld, new BlockPos(10, 64, 10)), potato, pedestal.above());
	}

	@Test
	void fromARuinedPortatolToAnother()
	{
		BlockPos here = ruinedPortatol(overworld, new ChunkPos(2, 2));
		BlockPos there = ruinedPortatol(potato, new ChunkPos(5, -3));

		// Entering just above one pedestal lands the entity just above the other.
		assertArrivedAt(sendThroughPortal(overworld, here.above()), potato, there.above());
	}

	/** A ruined portatol generated on a grass floor of the chunk; returns its pedestal. */
	private BlockPos ruinedPortatol(ServerLevel level, ChunkPos chunk)
	{
		for (int x = chunk.getMinBlockX(); x <= chunk.getMaxBlockX(); x++)
		{
			for (int z = chunk.getMinBlockZ(); z <= chunk.getMaxBlockZ(); z++)
			{
				// A 16 by 16 peelgrass floor at y 63 covers the whole chunk, under the pedestal's
				// y 64.
				level.setBlock(new BlockPos(x, 63, z), BlockRegistry.PEELGRASS_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		Structure structure = structure(StructureRegistry.RUINED_PORTATOL);
		ChunkGenerator generator = level.getChunkSource().getGenerator();
		// The real ruined portatol is generated with the level's generator and random, stored as
		// the chunk's start, and then placed in full with an infinite box.
		StructureStart start = structure.generate(generator, level, level.random, chunk);
		level.getChunk(chunk.x, chunk.z, ChunkStatus.STRUCTURE_STARTS).setStartForStructure(structure, start);
		start.placeInChunk(level, level.structureManager(), generator, level.random, BoundingBox.infinite(), chunk);
		// The chunk's middle is 7 blocks past its corner: (2, 2) gives (39, 64, 39), and (5, -3)
		// gives (87, 64, -41).
		BlockPos pedestal = chunk.getMiddleBlockPosition(64);
		assertTrue(level.getBlockState(pedestal).is(BlockRegistry.PEDESTAL));
		return pedestal;
	}

	@Test
	void withNoStructureAPortalIsCarvedAtTheEntryPoint()
	{
		BlockPos entry = new BlockPos(40, 70, -25);
		// With nothing to aim at, the entity lands at the same coordinates in the potato level,
		// and a portal stands there.
		assertArrivedAt(sendThroughPortal(overworld, entry), potato, entry);
		// Peelgrass under the portal and air above it.
		assertTrue(potato.getBlockState(entry.below()).is(BlockRegistry.PEELGRASS_BLOCK));
		assertTrue(potato.getBlockState(entry.above()).isAir());

		// Leaving the potato dimension, the carved floor is grass.
		BlockPos back = new BlockPos(-300, 90, 12);
		assertArrivedAt(sendThroughPortal(potato, back), overworld, back);
		// Going the other way, the floor is vanilla grass instead.
		assertTrue(overworld.getBlockState(back.below()).is(Blocks.GRASS_BLOCK));
	}

	/** A village as far as the portal cares: a structure with its starts. */
	private static class Village extends Structure
	{
		Village()
		{
			super(SETTINGS);
		}

		@Override
		protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context)
		{
			// No generation point, so world generation never places this structure; the tests add
			// its starts themselves.
			return Optional.empty();
		}

		@Override
		public StructureType<?> type()
		{
			return null;
		}
	}
}
