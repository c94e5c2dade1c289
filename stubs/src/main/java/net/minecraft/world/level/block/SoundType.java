// Stands in for Minecraft's SoundType: the sounds a block makes and their volume and pitch.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Builds each constant's five block sounds from its name, but only the break sound can be read
 * back; Minecraft's SoundType also has getters for the step, place, hit and fall sounds.
 */
public class SoundType {
	public static final SoundType WOOD = vanilla("wood", 1.0F, 1.0F);
	public static final SoundType GRASS = vanilla("grass", 1.0F, 1.0F);
	public static final SoundType STONE = vanilla("stone", 1.0F, 1.0F);
	public static final SoundType METAL = vanilla("metal", 1.0F, 1.5F);
	public static final SoundType GLASS = vanilla("glass", 1.0F, 1.0F);
	public static final SoundType WOOL = vanilla("wool", 1.0F, 1.0F);
	public static final SoundType SLIME_BLOCK = vanilla("slime_block", 1.0F, 1.0F);
	public static final SoundType CROP = vanilla("crop", 1.0F, 1.0F);
	public static final SoundType STEM = vanilla("stem", 1.0F, 1.0F);
	public static final SoundType NETHER_SPROUTS = vanilla("nether_sprouts", 1.0F, 1.0F);
	public static final SoundType NETHER_WOOD = vanilla("nether_wood", 1.0F, 1.0F);
	public static final SoundType MOSS = vanilla("moss", 1.0F, 1.0F);
	public static final SoundType DEEPSLATE = vanilla("deepslate", 1.0F, 1.0F);

	public final float volume;
	public final float pitch;
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;
	private final SoundEvent placeSound;
	private final SoundEvent hitSound;
	private final SoundEvent fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	/** A vanilla sound type whose events are "block.NAME.break" and so on. */
	private static SoundType vanilla(String name, float volume, float pitch) {
		return new SoundType(volume, pitch, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"), event(name, "fall"));
	}

	private static SoundEvent event(String name, String action) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + "." + action));
	}

	public SoundEvent getBreakSound() {
		return breakSound;
	}
}
