// Stands in for Minecraft's SimpleSoundInstance: a sound played once; a UI sound is heard wherever the listener is.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	private final float pitch;

	public SimpleSoundInstance(ResourceLocation location, float pitch) {
		this.location = location;
		this.pitch = pitch;
	}

	public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
		return forUI(sound.value(), pitch);
	}

	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
		return new SimpleSoundInstance(sound.getLocation(), pitch);
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}

	@Override
	public float getPitch() {
		return pitch;
	}
}
