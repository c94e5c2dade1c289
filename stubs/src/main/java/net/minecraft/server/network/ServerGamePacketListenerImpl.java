// Stands in for Minecraft's ServerGamePacketListenerImpl: a player's connection on the server, handling what its client sends.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final MinecraftServer server;
	public ServerPlayer player;

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
		this.server = server;
		this.player = player;
	}

	/** A chat message from the player; the stand-in has no other players to broadcast it to. */
	public void handleChat(ServerboundChatPacket packet) {
	}

	/** A click on a button of the player's open menu, if that menu is still the one the client showed. */
	public void handleContainerButtonClick(ServerboundContainerButtonClickPacket packet) {
		if (player.containerMenu != null && player.containerMenu.containerId == packet.containerId() && player.containerMenu.stillValid(player)) {
			player.containerMenu.clickMenuButton(player, packet.buttonId());
		}
	}
}
