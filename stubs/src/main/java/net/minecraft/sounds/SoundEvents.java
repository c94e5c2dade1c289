// Stands in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only a few vanilla sounds are registered here; Minecraft's SoundEvents registers every vanilla
 * sound.
 */
public class SoundEvents {
	public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");
	public static final SoundEvent SLIME_SQUISH = register("entity.slime.squish");
	public static final SoundEvent SLIME_BLOCK_FALL = register("block.slime_block.fall");

	public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("item.armor.equip_leather");
	public static final Holder<SoundEvent> NOTE_BLOCK_FLUTE = registerForHolder("block.note_block.flute");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}

	private static Holder<SoundEvent> registerForHolder(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
