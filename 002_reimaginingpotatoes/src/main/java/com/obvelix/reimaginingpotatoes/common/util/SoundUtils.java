/*
 * Defines custom block sound sets. Each one pairs a volume and pitch of 1.0 with five registered
 * sound events, given in the order break, step, place, hit and fall.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import net.minecraft.world.level.block.SoundType;

public class SoundUtils {
	/**
	 * Each get() runs when this class is first initialized, so the SoundRegistry entries must
	 * already be resolvable by then. The argument order must stay break, step, place, hit, fall to
	 * match the SoundType constructor.
	 */
	public static final SoundType POTONE = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_POTONE_BREAK.get(), SoundRegistry.BLOCK_POTONE_STEP.get(), SoundRegistry.BLOCK_POTONE_PLACE.get(), SoundRegistry.BLOCK_POTONE_HIT.get(), SoundRegistry.BLOCK_POTONE_FALL.get());
	public static final SoundType TERREDEPOMME = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_TERREDEPOMME_BREAK.get(), SoundRegistry.BLOCK_TERREDEPOMME_STEP.get(), SoundRegistry.BLOCK_TERREDEPOMME_PLACE.get(), SoundRegistry.BLOCK_TERREDEPOMME_HIT.get(), SoundRegistry.BLOCK_TERREDEPOMME_FALL.get());
	public static final SoundType PEELGRASS = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_PEELGRASS_BLOCK_BREAK.get(), SoundRegistry.BLOCK_PEELGRASS_BLOCK_STEP.get(), SoundRegistry.BLOCK_PEELGRASS_BLOCK_PLACE.get(), SoundRegistry.BLOCK_PEELGRASS_BLOCK_HIT.get(), SoundRegistry.BLOCK_PEELGRASS_BLOCK_FALL.get());
	public static final SoundType CORRUPTED_PEELGRASS = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_BREAK.get(), SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_STEP.get(), SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_PLACE.get(), SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_HIT.get(), SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_FALL.get());
	public static final SoundType GRAVTATER = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_GRAVTATER_BREAK.get(), SoundRegistry.BLOCK_GRAVTATER_STEP.get(), SoundRegistry.BLOCK_GRAVTATER_PLACE.get(), SoundRegistry.BLOCK_GRAVTATER_HIT.get(), SoundRegistry.BLOCK_GRAVTATER_FALL.get());
}
