// Stands in for Minecraft's MultiPlayerGameMode: what the client's player does, sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;

public class MultiPlayerGameMode {
	private final ClientPacketListener connection;

	public MultiPlayerGameMode(Minecraft minecraft, ClientPacketListener connection) {
		this.connection = connection;
	}

	public void handleInventoryButtonClick(int containerId, int buttonId) {
		connection.send(new ServerboundContainerButtonClickPacket(containerId, buttonId));
	}
}
