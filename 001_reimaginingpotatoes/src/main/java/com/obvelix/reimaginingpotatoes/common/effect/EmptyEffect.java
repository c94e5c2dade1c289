package com.obvelix.reimaginingpotatoes.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * An effect with no behaviour of its own. Other code only checks whether an entity has it.
 */
public class EmptyEffect extends MobEffect {
    public EmptyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
