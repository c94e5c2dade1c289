// Stands in for Minecraft's SoundInstance: one playing of a sound, at a pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
	ResourceLocation getLocation();

	float getPitch();
}
