package com.obvelix.reimaginingpotatoes.common.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoStructurePoolsTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void bootstrapRegistersEveryDeclaredKeyAndThePoolsItNames() throws IllegalAccessException
	{
		RecordingBootstrapContext<StructureTemplatePool> context = new RecordingBootstrapContext<>();
		PotatoStructurePools.bootstrap(context);

		assertTrue(context.registered.keySet().containsAll(RecordingBootstrapContext.declaredKeys(PotatoStructurePools.class)));
		assertEquals(34, context.registered.size());
		// The streets fall back on the terminators, registered after them in the same bootstrap.
		StructureTemplatePool streets = context.registered.get(PotatoStructurePools.createKey("village/potato/streets"));
		assertSame(context.registered.get(PotatoStructurePools.createKey("village/potato/terminators")), streets.getFallback().value());
		// Weights become repeats: 50 for each of four normal town centres, 1 for each of four zombie ones.
		assertEquals(204, context.registered.get(PotatoStructurePools.POTATO_VILLAGE_START).size());
	}
}
