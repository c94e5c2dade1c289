// Stands in for Minecraft's ClientPacketListener: the client's connection to the server; keeps what it sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
	private final List<Packet<?>> sent = new ArrayList<>();

	public void send(Packet<?> packet) {
		sent.add(packet);
	}

	/** The stand-in's wire: the packets sent so far, oldest first. */
	public List<Packet<?>> getSentPackets() {
		return sent;
	}
}
