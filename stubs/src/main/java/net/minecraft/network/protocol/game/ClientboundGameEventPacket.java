// Stands in for Minecraft's ClientboundGameEventPacket: a numbered game event sent to a client.
package net.minecraft.network.protocol.game;

public class ClientboundGameEventPacket {
	public static class Type {
		final int id;

		public Type(int id) {
			this.id = id;
		}
	}
}
