// Stands in for Fabric API's ClientPlayNetworking: sends the client's payloads to the in-process server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
	/** The stand-in's connection: the player this client plays as on the in-process server; null when not in game. */
	public static ServerPlayer connection;

	private ClientPlayNetworking() {
	}

	public static void send(CustomPacketPayload payload) {
		if (connection == null) {
			throw new IllegalStateException("Cannot send packets when not in game!");
		}
		ServerPlayNetworking.receive(connection, payload);
	}
}
