/*
 * Checks that each chat message handled by the server adds its number of potato words to the
 * SAID_POTATO stat, and that the SAID_POTATO trigger fires once the total reaches 99. Every
 * message goes through handleChat in turn on one connection, so the stat accumulates across the
 * test.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerGamePacketListenerImplMixinTest {
	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
	}

	@Test
	void chatCountsItsPotatoWordsAndFiresTheTriggerFrom99() {
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(level.getServer(), player);
		// Case does not matter but whole words do: potato, Potato and POTATO count and
		// potatopotato does not, which gives 3.
		connection.handleChat(new ServerboundChatPacket("potato Potato POTATO potatopotato"));
		assertEquals(3, player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.SAID_POTATO)));
		connection.handleChat(new ServerboundChatPacket("potato ".repeat(95)));
		// 3 + 95 = 98, one short of 99, so the trigger has not fired yet.
		assertEquals(98, player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.SAID_POTATO)));
		assertEquals(0, CriteriaTriggersRegistry.SAID_POTATO.timesTriggered(player));
		connection.handleChat(new ServerboundChatPacket("small potatoes"));
		// "potatoes" counts as one, which reaches 99 and fires the trigger.
		assertEquals(1, CriteriaTriggersRegistry.SAID_POTATO.timesTriggered(player));
		connection.handleChat(new ServerboundChatPacket("no more"));
		connection.handleChat(new ServerboundChatPacket("potato"));
		// Only the second message adds to the stat, taking it from 99 to 100; between them the two
		// messages add one more firing.
		assertEquals(100, player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.SAID_POTATO)));
		assertEquals(2, CriteriaTriggersRegistry.SAID_POTATO.timesTriggered(player));
	}
}
