package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CriteriaTriggersRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void fifteenTriggersAreRegisteredUnderTheModsIds() throws IllegalAccessException
	{
		int triggers = 0;
		for (Field field : CriteriaTriggersRegistry.class.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == PlayerTrigger.class)
			{
				triggers++;
				ResourceLocation id = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", field.getName().toLowerCase(Locale.ROOT));
				assertSame(field.get(null), BuiltInRegistries.TRIGGER_TYPES.get(id), field.getName());
			}
		}
		assertEquals(15, triggers);
		assertEquals(15, BuiltInRegistries.TRIGGER_TYPES.keySet().stream().filter(id -> id.getNamespace().equals("reimaginingpotatoes")).count());

		// Each criterion factory listens to its own trigger.
		Map<Criterion<PlayerTrigger.TriggerInstance>, PlayerTrigger> criteria = Map.ofEntries(
				Map.entry(CriteriaTriggersRegistry.saidPotato(), CriteriaTriggersRegistry.SAID_POTATO),
				Map.entry(CriteriaTriggersRegistry.bringHomeCorruption(), CriteriaTriggersRegistry.BRING_HOME_CORRUPTION),
				Map.entry(CriteriaTriggersRegistry.getPeeled(), CriteriaTriggersRegistry.GET_PEELED),
				Map.entry(CriteriaTriggersRegistry.eatArmor(), CriteriaTriggersRegistry.EAT_ARMOR),
				Map.entry(CriteriaTriggersRegistry.rumbleThePlant(), CriteriaTriggersRegistry.RUMBLE_PLANT),
				Map.entry(CriteriaTriggersRegistry.compostedStaff(), CriteriaTriggersRegistry.COMPOST_STAFF),
				Map.entry(CriteriaTriggersRegistry.refined(), CriteriaTriggersRegistry.POTATO_REFINED),
				Map.entry(CriteriaTriggersRegistry.lubricated(), CriteriaTriggersRegistry.GET_LUBRICATED),
				Map.entry(CriteriaTriggersRegistry.lubricated_X10(), CriteriaTriggersRegistry.GET_LUBRICATED_X10),
				Map.entry(CriteriaTriggersRegistry.lubricated_boots(), CriteriaTriggersRegistry.GET_LUBRICATED_BOOTS),
				Map.entry(CriteriaTriggersRegistry.thrown_lubricated(), CriteriaTriggersRegistry.THROW_LUBRICATED),
				Map.entry(CriteriaTriggersRegistry.thrown_lubricated_x10(), CriteriaTriggersRegistry.THROW_LUBRICATED_X10),
				Map.entry(CriteriaTriggersRegistry.playerTrigger(CriteriaTriggersRegistry.PEEL_BLOCK), CriteriaTriggersRegistry.PEEL_BLOCK));
		criteria.forEach((criterion, trigger) -> {
			assertSame(trigger, criterion.trigger());
			assertEquals(Optional.empty(), criterion.triggerInstance().player());
		});
	}
}
