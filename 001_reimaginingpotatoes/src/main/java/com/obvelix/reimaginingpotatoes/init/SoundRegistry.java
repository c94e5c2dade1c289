/*
 * Creates the mod's sound events and registers each in the game's sound-event registry, under the
 * reimaginingpotatoes namespace with a dotted path for the owner and the action. Java runs the
 * static field initializers top to bottom the first time the class is initialized, so every
 * registration happens at that moment. The empty register() exists so a startup call can force
 * that moment while the registry still accepts entries. Most entries are kept as plain SoundEvent
 * values; the five ambient loops are kept as registry holders instead.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundRegistry {
	/**
	 * Registers reimaginingpotatoes:entity.megaspud.death. A sound definition file must use the
	 * same path as its key, or the event has no sounds to play, so a path changed here must also
	 * be changed there.
	 */
	public static final SoundEvent MEGASPUD_DEATH = registerSoundEvent("entity.megaspud.death");
	public static final SoundEvent MEGASPUD_HURT = registerSoundEvent("entity.megaspud.hurt");
	public static final SoundEvent MEGASPUD_IDLE = registerSoundEvent("entity.megaspud.idle");
	public static final SoundEvent MEGASPUD_SUMMON = registerSoundEvent("entity.megaspud.summon");
	public static final SoundEvent MEGASPUD_FIREBALL = registerSoundEvent("entity.megaspud.fireball");
	public static final SoundEvent MEGASPUD_JUMP = registerSoundEvent("entity.megaspud.jump");
	public static final SoundEvent MEGASPUD_JUMP_HI = registerSoundEvent("entity.megaspud.jump_hi");
	public static final SoundEvent MEGASPUD_UPSET = registerSoundEvent("entity.megaspud.upset");
	public static final SoundEvent MEGASPUD_CHALLENGE = registerSoundEvent("entity.megaspud.challenge");
	
	/**
	 * Both of these use the entity.potato prefix even though the constants are named CHIPS_BINGE
	 * and POTATO_PEEL; the path, not the constant name, is the id.
	 */
	public static final SoundEvent CHIPS_BINGE = registerSoundEvent("entity.potato.chips");
	public static final SoundEvent POTATO_PEEL = registerSoundEvent("entity.potato.peel");
	
	/**
	 * Break, step, place, hit and fall are the five sounds a vanilla block sound type is built
	 * from, and the same set of five repeats for each block name below.
	 */
	public static final SoundEvent BLOCK_POTONE_BREAK = registerSoundEvent("block.potone.break");
	public static final SoundEvent BLOCK_POTONE_STEP = registerSoundEvent("block.potone.step");
	public static final SoundEvent BLOCK_POTONE_PLACE = registerSoundEvent("block.potone.place");
	public static final SoundEvent BLOCK_POTONE_HIT = registerSoundEvent("block.potone.hit");
	public static final SoundEvent BLOCK_POTONE_FALL = registerSoundEvent("block.potone.fall");

	public static final SoundEvent BLOCK_GRAVTATER_BREAK = registerSoundEvent("block.gravtater.break");
	public static final SoundEvent BLOCK_GRAVTATER_STEP = registerSoundEvent("block.gravtater.step");
	public static final SoundEvent BLOCK_GRAVTATER_PLACE = registerSoundEvent("block.gravtater.place");
	public static final SoundEvent BLOCK_GRAVTATER_HIT = registerSoundEvent("block.gravtater.hit");
	public static final SoundEvent BLOCK_GRAVTATER_FALL = registerSoundEvent("block.gravtater.fall");

	public static final SoundEvent BLOCK_TERREDEPOMME_BREAK = registerSoundEvent("block.terredepomme.break");
	public static final SoundEvent BLOCK_TERREDEPOMME_STEP = registerSoundEvent("block.terredepomme.step");
	public static final SoundEvent BLOCK_TERREDEPOMME_PLACE = registerSoundEvent("block.terredepomme.place");
	public static final SoundEvent BLOCK_TERREDEPOMME_HIT = registerSoundEvent("block.terredepomme.hit");
	public static final SoundEvent BLOCK_TERREDEPOMME_FALL = registerSoundEvent("block.terredepomme.fall");
	
    /**
     * A single zap event, with no five-part block set alongside it.
     */
    public static final SoundEvent BLOCK_POTATO_BATTERY_ZAP = registerSoundEvent("block.potato_battery.zap");
    
	public static final SoundEvent BLOCK_CORRUPTED_PEELGRASS_BLOCK_BREAK = registerSoundEvent("block.corrupted_peelgrass_block.break");
	public static final SoundEvent BLOCK_CORRUPTED_PEELGRASS_BLOCK_STEP = registerSoundEvent("block.corrupted_peelgrass_block.step");
	public static final SoundEvent BLOCK_CORRUPTED_PEELGRASS_BLOCK_PLACE = registerSoundEvent("block.corrupted_peelgrass_block.place");
	public static final SoundEvent BLOCK_CORRUPTED_PEELGRASS_BLOCK_HIT = registerSoundEvent("block.corrupted_peelgrass_block.hit");
	public static final SoundEvent BLOCK_CORRUPTED_PEELGRASS_BLOCK_FALL = registerSoundEvent("block.corrupted_peelgrass_block.fall");

	public static final SoundEvent BLOCK_PEELGRASS_BLOCK_BREAK = registerSoundEvent("block.peelgrass_block.break");
	public static final SoundEvent BLOCK_PEELGRASS_BLOCK_STEP = registerSoundEvent("block.peelgrass_block.step");
	public static final SoundEvent BLOCK_PEELGRASS_BLOCK_PLACE = registerSoundEvent("block.peelgrass_block.place");
	public static final SoundEvent BLOCK_PEELGRASS_BLOCK_HIT = registerSoundEvent("block.peelgrass_block.hit");
	public static final SoundEvent BLOCK_PEELGRASS_BLOCK_FALL = registerSoundEvent("block.peelgrass_block.fall");
	
	/**
	 * Ambient, death and hurt each come in a plain form and a _land form; flop has only one form.
	 */
	public static final SoundEvent PLAGUEWHALE_AMBIENT = registerSoundEvent("entity.plaguewhale.ambient");
	public static final SoundEvent PLAGUEWHALE_AMBIENT_LAND = registerSoundEvent("entity.plaguewhale.ambient_land");
	public static final SoundEvent PLAGUEWHALE_DEATH = registerSoundEvent("entity.plaguewhale.death");
	public static final SoundEvent PLAGUEWHALE_DEATH_LAND = registerSoundEvent("entity.plaguewhale.death_land");
	public static final SoundEvent PLAGUEWHALE_FLOP = registerSoundEvent("entity.plaguewhale.flop");
	public static final SoundEvent PLAGUEWHALE_HURT = registerSoundEvent("entity.plaguewhale.hurt");
	public static final SoundEvent PLAGUEWHALE_HURT_LAND = registerSoundEvent("entity.plaguewhale.hurt_land");
	
	/**
	 * The constants read POTATO_ZOMBIE, but the ids use entity.zombie_potato, so look these up by
	 * id rather than by constant name.
	 */
	public static final SoundEvent POTATO_ZOMBIE_AMBIENT = registerSoundEvent("entity.zombie_potato.ambient");
	public static final SoundEvent POTATO_ZOMBIE_ATTACK_IRON_DOOR = registerSoundEvent("entity.zombie_potato.attack_iron_door");
	public static final SoundEvent POTATO_ZOMBIE_DEATH = registerSoundEvent("entity.zombie_potato.death");
	public static final SoundEvent POTATO_ZOMBIE_HURT = registerSoundEvent("entity.zombie_potato.hurt");
	public static final SoundEvent POTATO_ZOMBIE_INFECT = registerSoundEvent("entity.zombie_potato.infect");
	public static final SoundEvent POTATO_ZOMBIE_STEP = registerSoundEvent("entity.zombie_potato.step");
	
	public static final SoundEvent TOXIFIN_AMBIENT = registerSoundEvent("entity.toxifin.ambient");
	public static final SoundEvent TOXIFIN_AMBIENT_LAND = registerSoundEvent("entity.toxifin.ambient_land");
	public static final SoundEvent TOXIFIN_ATTACK = registerSoundEvent("entity.toxifin.attack");
	public static final SoundEvent TOXIFIN_DEATH = registerSoundEvent("entity.toxifin.death");
	public static final SoundEvent TOXIFIN_DEATH_LAND = registerSoundEvent("entity.toxifin.death_land");
	public static final SoundEvent TOXIFIN_FLOP = registerSoundEvent("entity.toxifin.flop");
	public static final SoundEvent TOXIFIN_HURT = registerSoundEvent("entity.toxifin.hurt");
	public static final SoundEvent TOXIFIN_HURT_LAND = registerSoundEvent("entity.toxifin.hurt_land");

	public static final Holder.Reference<SoundEvent> AMBIENT_HASH_LOOP = registerForHolder("ambient.hash.loop");
	public static final Holder.Reference<SoundEvent> AMBIENT_ARBORETUM_LOOP = registerForHolder("ambient.arboretum.loop");
	public static final Holder.Reference<SoundEvent> AMBIENT_CORRUPTION_LOOP = registerForHolder("ambient.corruption.loop");
	public static final Holder.Reference<SoundEvent> AMBIENT_FIELDS_LOOP = registerForHolder("ambient.fields.loop");
	public static final Holder.Reference<SoundEvent> AMBIENT_WASTELAND_LOOP = registerForHolder("ambient.wasteland.loop");

	/**
	 * Uses the same id scheme as registerSoundEvent, but Registry.registerForHolder returns the
	 * Holder.Reference bound to the registered entry instead of the bare value. Vanilla biome
	 * effects take ambient loops in this Holder<SoundEvent> form.
	 */
	private static Holder.Reference<SoundEvent> registerForHolder(String name) {
		ResourceLocation identifier = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
	}
	
	/**
	 * Builds the id from the fixed namespace and the given path. It then registers, under that
	 * same id, a variable-range event whose hearing range grows with the volume it is played at,
	 * so the event's location and its registry key always match. Returns the registered value for
	 * the static field.
	 */
	private static SoundEvent registerSoundEvent(String name) {
		ResourceLocation identifier = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
	}
	
	/**
	 * Does nothing itself; calling it initializes the class and so runs every registration above.
	 * It has to be reached before the sound-event registry is frozen, or those registrations fail.
	 */
	public static void register() {
		
	}

}
