// Stands in for Minecraft's LocalPlayer: the player the client plays as, with its connection and the stats the server sent it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener connection;
	private final StatsCounter stats;

	public LocalPlayer(ClientLevel level, ClientPacketListener connection, StatsCounter stats) {
		super(level);
		this.connection = connection;
		this.stats = stats;
	}

	public StatsCounter getStats() {
		return stats;
	}
}
