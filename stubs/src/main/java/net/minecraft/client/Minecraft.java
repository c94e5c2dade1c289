// Stands in for Minecraft's Minecraft: the client, with its settings, font, sound manager and the player it plays as.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	public final Options options = new Options();
	public final Font font = new Font();
	/** Null when not in a world. */
	public LocalPlayer player;
	/** What the player does in the world, sent to the server; null when not in a world. */
	public MultiPlayerGameMode gameMode;
	private final SoundManager soundManager = new SoundManager();

	/** The player's connection to the server; null when not in a world. */
	public ClientPacketListener getConnection() {
		return player == null ? null : player.connection;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}
}
