/*
 * Tests that using a potato eye looks for the nearer of two mod structures whose start is recorded
 * in the level, throws one eye entity toward it and writes its position into the player's quest
 * data, or throws nothing when no start is found. boot starts one server and takes the ruined
 * portatol and the colosseum from its structure registry for every test. start attaches a
 * hand-made start for a structure to a chunk, and the test calls it between uses of the item. The
 * uses come one after another on the same stack and level, so each check sees the entities and
 * records left by the earlier ones.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.EyeOfPotato;
import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;

import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PotatoEyeItemTest
{
	/**
	 * Made once by boot and shared by every test in the class; the two structures are the
	 * registry's own entries, so start attaches starts for exactly those objects.
	 */
	private static MinecraftServer server;
	private static Structure portatol;
	private static Structure colosseum;

	/** The mod's structures, which its data packs hold. */
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		// Boots the loader before the server and its registries are touched.
		Launcher.boot();
		server = new MinecraftServer();
		Registry<Structure> structures = server.registryAccess().registryOrThrow(Registries.STRUCTURE);
		portatol = structures.get(StructureRegistry.RUINED_PORTATOL);
		colosseum = structures.get(StructureRegistry.COLOSSEUM);
	}

	@Test
	void eyeFliesToTheNearerStructureWhichTheQuestRecords()
	{
		ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		ItemStack eyes = new ItemStack(ItemRegistry.POTATO_EYE, 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, eyes);

		// Nothing in reach: no eye is thrown.
		assertEquals(InteractionResult.CONSUME, eyes.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult());
		// CONSUME with the count still at 3 means a search that finds nothing costs no eye.
		assertEquals(3, eyes.getCount());
		assertTrue(level.getAllEntities().isEmpty());

		// Chunk (5, 0) puts the portatol's corner at x = 5 * 16 = 80, so the eye aims at the
		// centre of block (80, 0, 0), that is (80.5, 0.5, 0.5); y is 0, not the piece's 40.
		start(level, portatol, 5, 0);
		assertEquals(InteractionResult.SUCCESS, eyes.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult());
		// One eye leaves the stack of three, and the thrown entity carries a stack of one.
		assertEquals(2, eyes.getCount());
		EyeOfPotato eye = assertInstanceOf(EyeOfPotato.class, level.getAllEntities().get(0));
		assertEquals(new Vec3(80.5, 0.5, 0.5), eye.getTarget());
		assertEquals(1, eye.getItem().getCount());
		assertEquals(Optional.of(new BlockPos(80, 0, 0)), player.getEntityData().get(((EntityQuestDataSaver) player).getPortalData()));
		// Only the portatol's record is written; the colosseum's stays empty until a colosseum is
		// the target.
		assertEquals(Optional.empty(), player.getEntityData().get(((EntityQuestDataSaver) player).getColosseumData()));

		// A colosseum nearer than the portatol draws the next eye.
		start(level, colosseum, 0, -2);
		// Chunk (0, -2) gives z = -2 * 16 = -32, 32 blocks from the origin against the portatol's
		// 80, so this eye, the second entity, aims at (0.5, 0.5, -31.5).
		eyes.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(new Vec3(0.5, 0.5, -31.5), ((EyeOfPotato) level.getAllEntities().get(1)).getTarget());
		assertEquals(Optional.of(new BlockPos(0, 0, -32)), player.getEntityData().get(((EntityQuestDataSaver) player).getColosseumData()));
		// The portatol record survives: writing one structure's position leaves the other's as it
		// was.
		assertEquals(Optional.of(new BlockPos(80, 0, 0)), player.getEntityData().get(((EntityQuestDataSaver) player).getPortalData()));
	}

	/** The structure starts in that chunk, as world generation would have placed it. */
	public static void start(ServerLevel level, Structure structure, int chunkX, int chunkZ)
	{
		// The piece's postProcess places nothing; only its box, 8 blocks across from the chunk's
		// corner and from y 40 to 50, gives the start a footprint.
		StructurePiece piece = new StructurePiece(0, new BoundingBox(chunkX * 16, 40, chunkZ * 16, chunkX * 16 + 8, 50, chunkZ * 16 + 8))
		{
			@Override
			public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot)
			{
			}
		};
		// The chunk is fetched at FULL status and the start stored on it. The method is public so
		// that QuestDataTest can place structures the same way.
		level.getChunk(chunkX, chunkZ, ChunkStatus.FULL).setStartForStructure(structure, new StructureStart(structure, new ChunkPos(chunkX, chunkZ), 0, new PiecesContainer(List.of(piece))));
	}
}
