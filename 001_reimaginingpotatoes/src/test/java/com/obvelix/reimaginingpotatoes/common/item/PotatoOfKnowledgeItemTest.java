/*
 * Checks that using a potato of knowledge grants experience and uses up one potato per use. The
 * amount comes from the stack's POTATO_XP_VALUE component when it is set, and from the item itself
 * otherwise. The use is called on the registered item directly, with the stack held in the main
 * hand so that it is the one consumed.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoOfKnowledgeItemTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void eachPotatoGivesTheExperienceItsStackCarriesElseTheItemsOwn()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		ItemStack potatoes = new ItemStack(ItemRegistry.POTATO_OF_KNOWLEDGE, 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, potatoes);

		ItemRegistry.POTATO_OF_KNOWLEDGE.use(level, player, InteractionHand.MAIN_HAND);
		// A stack without the component gives the item's own 10, and one of the two potatoes is
		// used.
		assertEquals(10, player.totalExperience);
		assertEquals(1, potatoes.getCount());

		// As the creative tab's stacks carry it.
		potatoes.set(DataComponentRegistry.POTATO_XP_VALUE, 50);
		ItemRegistry.POTATO_OF_KNOWLEDGE.use(level, player, InteractionHand.MAIN_HAND);
		// With 50 written on the same stack, the second use adds 50, so 10 + 50 = 60, and the last
		// potato is gone.
		assertEquals(60, player.totalExperience);
		assertEquals(0, potatoes.getCount());
	}
}
