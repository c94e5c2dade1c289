/*
 * Builds custom block sound types, each pairing the mod's break, step, place, hit and fall sounds
 * for one material at volume 1.0 and pitch 1.0.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import net.minecraft.world.level.block.SoundType;

public class SoundUtils {
    /**
     * SoundType takes its arguments in the order volume, pitch, break, step, place, hit and fall,
     * so each registry sound must sit in its matching slot.
     */
    public static final SoundType POTONE = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_POTONE_BREAK, SoundRegistry.BLOCK_POTONE_STEP, SoundRegistry.BLOCK_POTONE_PLACE, SoundRegistry.BLOCK_POTONE_HIT, SoundRegistry.BLOCK_POTONE_FALL);
    public static final SoundType TERREDEPOMME = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_TERREDEPOMME_BREAK, SoundRegistry.BLOCK_TERREDEPOMME_STEP, SoundRegistry.BLOCK_TERREDEPOMME_PLACE, SoundRegistry.BLOCK_TERREDEPOMME_HIT, SoundRegistry.BLOCK_TERREDEPOMME_FALL);

    public static final SoundType PEELGRASS = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_PEELGRASS_BLOCK_BREAK, SoundRegistry.BLOCK_PEELGRASS_BLOCK_STEP, SoundRegistry.BLOCK_PEELGRASS_BLOCK_PLACE, SoundRegistry.BLOCK_PEELGRASS_BLOCK_HIT, SoundRegistry.BLOCK_PEELGRASS_BLOCK_FALL);
    public static final SoundType CORRUPTED_PEELGRASS = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_BREAK, SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_STEP, SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_PLACE, SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_HIT, SoundRegistry.BLOCK_CORRUPTED_PEELGRASS_BLOCK_FALL);

    public static final SoundType GRAVTATER = new SoundType(1.0F, 1.0F, SoundRegistry.BLOCK_GRAVTATER_BREAK, SoundRegistry.BLOCK_GRAVTATER_STEP, SoundRegistry.BLOCK_GRAVTATER_PLACE, SoundRegistry.BLOCK_GRAVTATER_HIT, SoundRegistry.BLOCK_GRAVTATER_FALL);
}
