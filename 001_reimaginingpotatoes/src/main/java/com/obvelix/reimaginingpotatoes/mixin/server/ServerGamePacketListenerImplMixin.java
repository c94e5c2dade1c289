/*
 * Counts the word "potato" in each incoming chat message and adds the count to the player's
 * SAID_POTATO statistic. After adding, it reads the running total and fires the SAID_POTATO
 * advancement trigger once the total is 99 or more.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;

import org.apache.commons.lang3.StringUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin {
	@Shadow public ServerPlayer player;

	@Inject(method = "handleChat", at = @At("HEAD"))
	public void handleChat(ServerboundChatPacket packet, CallbackInfo ci) {
		ServerGamePacketListenerImpl listener = (ServerGamePacketListenerImpl) (Object) this;
		MinecraftServer server = listener.server;

		// The count and stat update run as a task on the server's executor instead of directly
		// inside the packet handler.
		server.execute(() -> {
			// The match is case-sensitive and does not overlap, so "Potato" counts 0 and
			// "potatopotato" counts 2.
			int count = StringUtils.countMatches(packet.message(), "potato");
			if (count > 0) {
				listener.player.awardStat(StatsRegistry.SAID_POTATO, count);
				// The total is read after the award, so the trigger fires on every later potato
				// message once the total reaches 99 or more.
				if (player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.SAID_POTATO, StatFormatter.DEFAULT)) >= 99) {
					CriteriaTriggersRegistry.SAID_POTATO.trigger(player);
				}
			}
		});
	}
}
