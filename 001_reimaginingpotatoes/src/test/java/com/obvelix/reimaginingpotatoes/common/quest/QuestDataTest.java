/*
 * Drives the potato quest on a server player through ticks, jumps, inventory changes, crafting,
 * composting, dimension changes, saving and death. It checks the quest line key held in the
 * player's entity data, the chapter and progress pair, the quest time statistic and the quest's
 * criteria triggers. boot loads the mod and binds the village point-of-interest tag and the beds
 * tag to a meeting point and a white bed, which the tests place or give to reach the village and
 * bed chapters. The helpers put the plant on the player's head, tick, and jump with the 40-tick
 * gap the quest needs between counted jumps. The long middle test runs the chapters in order on
 * one player, so each step relies on the state the previous step left.
 */
package com.obvelix.reimaginingpotatoes.common.quest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Pair;
import com.obvelix.reimaginingpotatoes.common.item.PotatoEyeItemTest;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QuestDataTest {
	/**
	 * Found or registered by boot; the tests add it to a level's POI manager at the origin.
	 */
	private static Holder<PoiType> meetingPoint;
	private static MinecraftServer server;

	/** The mod and its data, a village point of interest (a bell's meeting point) and the beds tag, as the game's data packs give them. */
	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
		server = new MinecraftServer();
		ResourceKey<PoiType> meeting = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace("meeting"));
		// Reuses the meeting type if the registry already holds it and registers one otherwise, so
		// boot works either way.
		meetingPoint = BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolder(meeting).orElseGet(() -> Registry.registerForHolder(BuiltInRegistries.POINT_OF_INTEREST_TYPE, meeting.location(), new PoiType(Set.of(), 32, 6)));
		// The village tag is bound to the meeting point alone.
		BuiltInRegistries.POINT_OF_INTEREST_TYPE.bindTag(PoiTypeTags.VILLAGE, List.of(meetingPoint.unwrapKey().orElseThrow()));
		// The beds tag is bound to the white bed alone, the bed the quest test puts in the
		// inventory.
		BuiltInRegistries.ITEM.bindTag(ItemTags.BEDS, List.of(BuiltInRegistries.ITEM.wrapAsHolder(Items.WHITE_BED).unwrapKey().orElseThrow()));
	}

	private static String quest(ServerPlayer player) {
		// The current quest line key, read from the player's synced entity data.
		return player.getEntityData().get(((EntityQuestDataSaver) player).getQuestData());
	}

	private static ServerPlayer potatoPlant(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		// Armor index 3 is the head slot.
		player.getInventory().armor.set(3, new ItemStack(ItemRegistry.POISONOUS_POTATO_PLANT));
		return player;
	}

	private static void tick(ServerPlayer player, int ticks) {
		for (int i = 0; i < ticks; i++) {
			player.tick();
		}
	}

	/** Jumps on the spot, each followed by the 40 ticks of its cooldown. */
	private static void jump(ServerPlayer player, int jumps) {
		for (int i = 0; i < jumps; i++) {
			player.jumpFromGround();
			// Zeroing the motion keeps the player on the spot, so village and structure checks see
			// the same position.
			player.setDeltaMovement(Vec3.ZERO);
			// 40 ticks is the shortest gap after which the next jump counts, as the first test
			// shows.
			tick(player, 40);
		}
	}

	private static int questTime(ServerPlayer player) {
		return player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME));
	}

	@Test
	void aNewPlayerJumpsThroughTheIntroWithThePlantOnTheHead() {
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		assertEquals("potato.quest.intro.jump.0", quest(player));
		player.jumpFromGround();
		tick(player, 40);
		// Without the plant on the head, a jump and 40 ticks change nothing and add no quest time.
		assertEquals("potato.quest.intro.jump.0", quest(player));
		assertEquals(0, questTime(player));

		player.getInventory().armor.set(3, new ItemStack(ItemRegistry.POISONOUS_POTATO_PLANT));
		player.jumpFromGround();
		// With the plant worn, the jump advances the line at once, from 0 to 1.
		assertEquals("potato.quest.intro.jump.1", quest(player));
		tick(player, 39);
		player.jumpFromGround();
		// After 39 ticks a jump is still ignored; after the 40th tick it counts.
		assertEquals("potato.quest.intro.jump.1", quest(player));
		tick(player, 1);
		player.jumpFromGround();
		assertEquals("potato.quest.intro.jump.2", quest(player));
		// Quest time and the rumble trigger both count the 40 ticks spent with the plant on; the
		// 40 ticks before it added nothing.
		assertEquals(40, questTime(player));
		assertEquals(40, CriteriaTriggersRegistry.RUMBLE_PLANT.timesTriggered(player));

		// The jumps end at the last intro line the language has.
		jump(player, 25);
		assertEquals("potato.quest.intro.jump.22", quest(player));
		assertEquals(Pair.of("intro", 22), QuestData.getPotatoQuestChapterAndProgress(player));
	}

	@Test
	void theQuestIsWalkedThroughTheEventsItsChaptersName() {
		ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
		ServerPlayer player = potatoPlant(level);
		level.getPoiManager().add(new BlockPos(0, 0, 0), meetingPoint);
		// Starts one line before the intro's last, with a meeting point at the origin, where a new
		// entity stands.
		QuestData.setPotatoQuestChapterAndProgress(player, "intro", 21);
		tick(player, 1);
		assertEquals("potato.quest.intro.jump.21", quest(player));
		// The jump from intro 21 goes to in_village rather than intro 22, because the player
		// stands at the meeting point.
		jump(player, 1);
		assertEquals("potato.quest.in_village.jump.0", quest(player));

		// 100 blocks from the meeting point, one tick switches the quest to leaving_village.
		player.setPos(100, 0, 0);
		tick(player, 1);
		assertEquals("potato.quest.leaving_village.jump.0", quest(player));
		jump(player, 1);
		assertEquals("potato.quest.leaving_village.jump.1", quest(player));
		player.setPos(0, 0, 0);
		tick(player, 1);
		assertEquals("potato.quest.in_village.jump.0", quest(player));

		// One tick after a white bed, which is in the beds tag bound in boot, enters the
		// inventory, the quest moves on.
		player.getInventory().add(new ItemStack(Items.WHITE_BED));
		tick(player, 1);
		assertEquals("potato.quest.took_bed.jump.0", quest(player));
		jump(player, 1);
		assertEquals("potato.quest.meta_one.jump.0", quest(player));

		// The paper comes at meta_one 13 and the anvil at got_paper 2; the thoughts are written once the paper is renamed.
		jump(player, 15);
		assertEquals("potato.quest.anvil_dropped.jump.0", quest(player));
		// Fails the test if the quest put no paper in the inventory.
		ItemStack paper = player.getInventory().items.stream().filter(stack -> stack.is(Items.PAPER)).findFirst().orElseThrow();
		paper.set(DataComponents.CUSTOM_NAME, Component.translatable("thoughts"));
		// After the rename, one tick moves the quest to wrote_thoughts.
		tick(player, 1);
		assertEquals("potato.quest.wrote_thoughts.jump.0", quest(player));

		// Eyes taken from the crafting result count only once the thoughts are written down.
		ResultSlot result = new ResultSlot(new ResultContainer(), 0, 124, 35);
		ItemStack eyes = new ItemStack(ItemRegistry.POTATO_EYE, 2);
		// Taken at wrote_thoughts 0, these eyes do not move the quest: the 19 jumps that follow
		// still end on wrote_thoughts 19.
		result.onTake(player, eyes);
		jump(player, 19);
		assertEquals("potato.quest.wrote_thoughts.jump.19", quest(player));
		// Taking paper does not count.
		result.onTake(player, new ItemStack(Items.PAPER));
		assertEquals("potato.quest.wrote_thoughts.jump.19", quest(player));
		result.onTake(player, eyes);
		assertEquals("potato.quest.crafted_eyes.jump.0", quest(player));

		// An eye thrown at a portatol 10 chunks away; the book comes at thrown_eye 13, then the portatol is reached.
		player.setItemInHand(InteractionHand.MAIN_HAND, eyes);
		// Chunk (10, 0) puts the portatol's corner at x = 160.
		PotatoEyeItemTest.start(level, server.registryAccess().registryOrThrow(Registries.STRUCTURE).get(StructureRegistry.RUINED_PORTATOL), 10, 0);
		eyes.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertEquals("potato.quest.thrown_eye.jump.0", quest(player));
		jump(player, 13);
		// 13 jumps reach the book line.
		assertEquals("potato.quest.got_book.jump.0", quest(player));
		// At x 150 the player is ten blocks short of the chunk's corner at 160, and one tick marks
		// the portal found.
		player.setPos(150, 0, 0);
		tick(player, 1);
		assertEquals("potato.quest.found_portal.jump.0", quest(player));

		// Through the portal, into the potato dimension's village; the eye thrown there flies to its colosseum.
		ServerLevel potato = new ServerLevel(server, DimensionRegistry.POTATO_LEVEL_KEY);
		// The player arrives at (100, 0, 0) in the potato level, and the next tick starts the
		// dimension chapter.
		player.changeDimension(new DimensionTransition(potato, new Vec3(100, 0, 0), Vec3.ZERO, 0.0F, 0.0F, DimensionTransition.PLAY_PORTAL_SOUND));
		tick(player, 1);
		assertEquals("potato.quest.dimension.jump.0", quest(player));
		// The 10 jumps are not checked; they move the dimension chapter along before the village
		// is added.
		jump(player, 10);
		// A meeting point in the potato level, with the player moved onto it, gives
		// potato_village.
		potato.getPoiManager().add(new BlockPos(0, 0, 0), meetingPoint);
		player.setPos(0, 0, 0);
		tick(player, 1);
		assertEquals("potato.quest.potato_village.jump.0", quest(player));
		// Chunk (0, -2) puts the colosseum's piece at x 0 to 8, y 40 to 50 and z -32 to -24.
		PotatoEyeItemTest.start(potato, server.registryAccess().registryOrThrow(Registries.STRUCTURE).get(StructureRegistry.COLOSSEUM), 0, -2);
		eyes.getItem().use(potato, player, InteractionHand.MAIN_HAND);
		assertEquals("potato.quest.thrown_eye_part_two.jump.0", quest(player));
		jump(player, 3);
		// At z -20 the player is 4 blocks outside the piece, and the quest reaches
		// found_colosseum.
		player.setPos(0, 0, -20);
		tick(player, 1);
		assertEquals("potato.quest.found_colosseum.jump.0", quest(player));
		jump(player, 2);
		// (4, 45, -28) lies inside that box, which gives inside_colosseum.
		player.setPos(4, 45, -28);
		tick(player, 1);
		assertEquals("potato.quest.inside_colosseum.jump.0", quest(player));
		jump(player, 3);
		assertEquals("potato.quest.got_sword.jump.0", quest(player));

		BlockPos composter = new BlockPos(3, 0, 0);
		// The staff goes into a composter in the overworld level while the player is in the potato
		// level; the quest still advances, and the composter fills to level 1.
		ComposterBlock.addItem(player, Blocks.COMPOSTER.defaultBlockState(), level, composter, new ItemStack(ItemRegistry.POTATO_STAFF));
		assertEquals("potato.quest.composted_staff.jump.0", quest(player));
		assertEquals(1, level.getBlockState(composter).getValue(ComposterBlock.LEVEL));
		assertEquals(1, CriteriaTriggersRegistry.COMPOST_STAFF.timesTriggered(player));
		jump(player, 5);
		assertEquals("potato.quest.composted_staff.jump.5", quest(player));
		// After composted_staff 5 the quest state flag is set, which marks the quest finished.
		assertTrue(player.getEntityData().get(((EntityQuestDataSaver) player).getQuestState()));
		int questTime = questTime(player);
		tick(player, 10);
		// Quest time stops once the quest is finished: ten more ticks add nothing.
		assertEquals(questTime, questTime(player));
		// A second staff leaves the finished quest where it is.
		ComposterBlock.addItem(player, Blocks.COMPOSTER.defaultBlockState(), level, composter, new ItemStack(ItemRegistry.POTATO_STAFF));
		assertEquals("potato.quest.composted_staff.jump.5", quest(player));
	}

	@Test
	void theQuestIsSavedWithThePlayerAndRestartsAfterADeath() {
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = potatoPlant(level);
		QuestData.setPotatoQuestChapterAndProgress(player, "meta_one", 4);
		// Saved into a tag and loaded into a fresh player, the quest line comes back.
		CompoundTag saved = player.saveWithoutId(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(level);
		loaded.load(saved);
		assertEquals("potato.quest.meta_one.jump.4", quest(loaded));
		// Loading a tag without quest data keeps the line already held rather than resetting it.
		loaded.load(new CompoundTag());
		assertEquals("potato.quest.meta_one.jump.4", quest(loaded));

		tick(player, 5);
		assertEquals(5, questTime(player));
		// While the quest is unfinished, a death sends it back to intro 0 and its time back to 0.
		player.die(level.damageSources().fellOutOfWorld());
		assertEquals("potato.quest.intro.jump.0", quest(player));
		assertEquals(Pair.of("intro", 0), QuestData.getPotatoQuestChapterAndProgress(player));
		// in_village no longer counts as past once the quest restarts.
		assertFalse(QuestData.chapterIsPast(player, "in_village"));
		assertEquals(0, questTime(player));

		// A finished quest keeps its time through a death.
		tick(player, 5);
		// Setting the finished flag by hand before dying keeps the 5 ticks counted since the
		// restart.
		player.getEntityData().set(((EntityQuestDataSaver) player).getQuestState(), true);
		player.die(level.damageSources().fellOutOfWorld());
		assertEquals(5, questTime(player));
	}
}
