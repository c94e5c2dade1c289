/*
 * Boots the game inside the test and checks that the potato staff composts with chance 1.0 and
 * that the fletching table burns for 300 ticks.
 */
package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.world.level.block.ComposterBlock;
import org.junit.jupiter.api.Test;

class VanillaFeaturesRegistryTest
{
	@Test
	void staffAlwaysCompostsAndFletchingTableBurns300Ticks() throws ReflectiveOperationException
	{
		Launcher.boot();
		assertEquals(1.0F, ComposterBlock.COMPOSTABLES.getFloat(ItemRegistry.POTATO_STAFF));
		assertEquals(300, FuelRegistry.INSTANCE.get(BlockRegistry.FLETCHING_TABLE));
	}
}
