/*
 * Checks the server side of PotatoPlantPacket: receiving it adds one click to the poisonous potato
 * plant the sender holds in the main hand, whatever stack the packet carries. The plants sit in
 * inventory slots 0 and 1. Slot 0 is the main hand while the selected hotbar slot is 0.
 */
package com.obvelix.reimaginingpotatoes.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoPlantPacketTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void receivedClickBumpsOnlyThePlantInTheSendersMainHand()
	{
		PoisonousPotatoPlantItem plantItem = (PoisonousPotatoPlantItem) ItemRegistry.POISONOUS_POTATO_PLANT;
		ServerPlayer player = new ServerPlayer(new ServerLevel(Level.OVERWORLD));
		ItemStack held = new ItemStack(plantItem);
		ItemStack elsewhere = new ItemStack(plantItem);
		player.getInventory().setItem(0, held);
		player.getInventory().setItem(1, elsewhere);

		// The packet's own stack plays no part: the server bumps what the sender holds.
		ItemStack sent = new ItemStack(plantItem);
		// Had the packet's stack been used, its five clicks would make the held plant read 6; it
		// reads 1.
		plantItem.setClicks(sent, 5);
		ServerPlayNetworking.receive(player, new PotatoPlantPacket(sent));
		assertEquals(1, plantItem.getClicks(held));
		// The plant in slot 1 keeps 0 clicks.
		assertEquals(0, plantItem.getClicks(elsewhere));

		// A main hand that holds no plant is left alone.
		ItemStack potato = new ItemStack(ItemRegistry.POISONOUS_POTATO_SLICES);
		player.getInventory().setItem(0, potato);
		ServerPlayNetworking.receive(player, new PotatoPlantPacket(sent));
		// No CLICKS component is added to a stack that is not a plant.
		assertNull(potato.get(DataComponentRegistry.CLICKS));
	}
}
