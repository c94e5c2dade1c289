// Stands in for Minecraft's ServerboundClientCommandPacket: a client's request to respawn or to get its stats.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ServerboundClientCommandPacket(Action action) implements Packet<ServerGamePacketListenerImpl> {
	public enum Action {
		PERFORM_RESPAWN,
		REQUEST_STATS
	}
}
