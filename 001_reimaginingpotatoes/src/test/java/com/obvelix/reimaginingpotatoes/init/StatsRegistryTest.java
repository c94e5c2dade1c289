package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StatsRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void threeCustomStatsAreRegisteredAndQuestTimeReadsAsAClock()
	{
		List<ResourceLocation> stats = List.of(StatsRegistry.POTATO_QUEST_TIME, StatsRegistry.SAID_POTATO, StatsRegistry.GET_PEELED);
		for (ResourceLocation stat : stats)
		{
			assertEquals("reimaginingpotatoes", stat.getNamespace());
			assertSame(stat, BuiltInRegistries.CUSTOM_STAT.get(stat));
			assertEquals(stat, BuiltInRegistries.CUSTOM_STAT.getKey(stat));
		}
		assertEquals(3, BuiltInRegistries.CUSTOM_STAT.keySet().stream().filter(id -> id.getNamespace().equals("reimaginingpotatoes")).count());

		// 3725 seconds of ticks is 1 h 2 min 5 s. The formatter was fixed at registration, so a
		// later lookup naming the default formatter still reads the time.
		assertEquals("01:02:05", Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME).format(3725 * 20));
		assertEquals("01:02:05", Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME, StatFormatter.DEFAULT).format(3725 * 20 + 19));
		assertEquals("100:00:00", Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME).format(100 * 3600 * 20));
		assertEquals("1,234", Stats.CUSTOM.get(StatsRegistry.SAID_POTATO).format(1234));
	}
}
