/*
 * Checks that the four cut poisonous potato foods use the mod's chips sound as their eating sound,
 * while hash browns keep the vanilla generic eating sound.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChipsItemTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void everyCutPieceCrunchesWhileOtherFoodKeepsTheEatingSound()
	{
		for (Item chips : List.of(ItemRegistry.POISONOUS_POTATO_FRIES, ItemRegistry.POISONOUS_POTATO_STICKS, ItemRegistry.POISONOUS_POTATO_SLICES, ItemRegistry.POISONOUS_POTATO_CHIPS)) {
			// assertSame requires the very same registered sound event, and the item given as the
			// message names which piece failed.
			assertSame(SoundRegistry.CHIPS_BINGE, chips.getEatingSound(), chips.toString());
		}
		assertSame(SoundEvents.GENERIC_EAT, ItemRegistry.HASH_BROWNS.getEatingSound());
	}
}
