/*
 * Plain item that differs from Item only in the sound played while it is eaten, taken from
 * SoundRegistry.CHIPS_BINGE.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class ChipsItem extends Item {
    public ChipsItem(Properties settings) {
        super(settings);
    }

    @Override
    public SoundEvent getEatingSound() {
        return SoundRegistry.CHIPS_BINGE;
    }

}
