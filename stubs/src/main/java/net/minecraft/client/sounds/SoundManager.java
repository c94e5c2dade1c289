// Stands in for Minecraft's SoundManager: plays sounds on the client; keeps what it played.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	private final List<SoundInstance> played = new ArrayList<>();

	public void play(SoundInstance sound) {
		played.add(sound);
	}

	/** The sounds played so far, oldest first. */
	public List<SoundInstance> getPlayedSounds() {
		return played;
	}
}
