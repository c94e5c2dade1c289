/*
 * Checks which equipment slot a server player picks for the two potato zombie head items: the hat
 * goes to HEAD and the plain head to MAINHAND.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EquipablePotatoZombieHeadBlockTest {
	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		// Runs once before the tests, since they read blocks from BlockRegistry.
		Launcher.boot();
	}

	@Test
	void theHatIsWornOnTheHeadAndThePlainHeadIsHeld() {
		ServerPlayer player = new ServerPlayer(new ServerLevel(new MinecraftServer(), Level.OVERWORLD));

		assertEquals(EquipmentSlot.HEAD, player.getEquipmentSlotForItem(new ItemStack(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT)));
		assertEquals(EquipmentSlot.MAINHAND, player.getEquipmentSlotForItem(new ItemStack(BlockRegistry.POTATO_ZOMBIE_HEAD_BLOCK)));
	}
}
