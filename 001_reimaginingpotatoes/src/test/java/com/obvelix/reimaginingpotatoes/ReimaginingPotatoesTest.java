/*
 * Checks the mod's start-up from two sides. The first test starts the Fabric Launcher in a
 * separate JVM whose working directory is a temporary folder, and reads everything it prints. It
 * then asserts that the main entrypoint was called, that each listed registry was printed, that
 * two expected entries appear, and that the config file was written. The second test boots the
 * Launcher in this JVM and passes empty loot table builders through the LootTableEvents.MODIFY
 * invoker, so it sees only what the mod's listeners add.
 */
package com.obvelix.reimaginingpotatoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReimaginingPotatoesTest
{
	/** The registries onInitialize fills, as the start prints them. */
	private static final List<String> REGISTRIES = List.of("block", "item", "armor_material", "creative_mode_tab", "block_entity_type",
			"sound_event", "mob_effect", "entity_type", "potion", "menu", "recipe_type", "recipe_serializer",
			"worldgen/feature", "worldgen/trunk_placer_type", "worldgen/tree_decorator_type", "worldgen/placement_modifier_type",
			"worldgen/structure_processor", "worldgen/structure_type", "trigger_type", "villager_type", "point_of_interest_type",
			"custom_stat", "data_component_type");

	@Test
	void mainStartPrintsEveryRegistryAndWritesTheConfig(@TempDir Path dir) throws IOException, InterruptedException
	{
		// The start command, run in its own JVM and folder: java -javaagent:... -cp ... Launcher
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
		// Copies any -javaagent arguments of this JVM into the child's command so the child runs
		// with the same agents; with none, nothing is added.
		ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent:")).forEach(command::add);
		command.addAll(List.of("-cp", System.getProperty("java.class.path"), Launcher.class.getName()));
		// redirectErrorStream merges stderr into stdout so the single read below captures both,
		// and directory(dir) makes relative paths such as the config file resolve inside the
		// temporary folder.
		Process start = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		// readAllBytes blocks until the child closes its output, so the output is complete before
		// waitFor runs; it is also the message of each assertion, so a failure shows the whole
		// log.
		String out = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(start.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, start.exitValue(), out);

		assertTrue(out.contains("[loader] main entrypoint " + ReimaginingPotatoes.class.getName() + ": called"), out);
		for (String registry : REGISTRIES) {
			assertTrue(out.contains("[loader] registry minecraft:" + registry + ": "), registry + " missing in:\n" + out);
		}
		// Entries are expected one per line with a two-space indent; the trailing newline keeps a
		// longer id that starts with this one from matching.
		assertTrue(out.contains("  reimaginingpotatoes:poisonous_potato_cutter\n"), out);
		assertTrue(out.contains("  minecraft:potato_quest_time\n"), out);
		assertTrue(Files.isRegularFile(dir.resolve("config/reimaginingpotatoes_config.json")));
	}

	@Test
	void lootHookAddsOnePlantToTheBuiltinBonusChestOnly() throws ReflectiveOperationException
	{
		Launcher.boot();
		// The dungeon key is the control case: the same vanilla source, but a different table.
		ResourceKey<LootTable> bonusChest = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/spawn_bonus_chest"));
		ResourceKey<LootTable> dungeon = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/simple_dungeon"));

		// Only the vanilla spawn bonus chest gains exactly one plant stack of count 1; the same
		// key from a data pack, and a different vanilla table, gain nothing.
		List<ItemStack> bonus = modified(bonusChest, LootTableSource.VANILLA);
		assertEquals(1, bonus.size());
		assertTrue(bonus.get(0).is(ItemRegistry.POISONOUS_POTATO_PLANT));
		assertEquals(1, bonus.get(0).getCount());

		assertTrue(modified(dungeon, LootTableSource.VANILLA).isEmpty());
		assertTrue(modified(bonusChest, LootTableSource.DATA_PACK).isEmpty());
	}

	/** The items an empty table gives once the mod's listeners have changed it. */
	private static List<ItemStack> modified(ResourceKey<LootTable> key, LootTableSource source)
	{
		// Starting from an empty builder means every item in the result comes from the listeners
		// alone, and seed 1 makes the roll repeatable.
		LootTable.Builder builder = LootTable.lootTable();
		LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source);
		return builder.build().getRandomItems(RandomSource.create(1L));
	}
}
