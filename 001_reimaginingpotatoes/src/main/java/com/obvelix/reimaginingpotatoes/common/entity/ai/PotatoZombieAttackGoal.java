/*
 * Melee goal that accepts only a Giant and passes the speed multiplier and the keep-chasing flag
 * unchanged to MeleeAttackGoal.
 */
package com.obvelix.reimaginingpotatoes.common.entity.ai;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Giant;

/**
 * The melee attack of a giant potato zombie.
 */
public class PotatoZombieAttackGoal extends MeleeAttackGoal {
    public PotatoZombieAttackGoal(Giant giant, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(giant, speedModifier, followingTargetEvenIfNotSeen);
    }
}
