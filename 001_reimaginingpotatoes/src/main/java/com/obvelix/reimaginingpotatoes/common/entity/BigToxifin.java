/*
 * Gives the larger Toxifin its own attribute set and otherwise keeps the parent's behaviour
 * unchanged.
 */
package com.obvelix.reimaginingpotatoes.common.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The plague whale: a Toxifin of elder size, slower but stronger and tougher.
 */
public class BigToxifin extends Toxifin {
    public BigToxifin(EntityType<? extends BigToxifin> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starting from Toxifin's builder, each add replaces the same attribute, so speed goes
        // from 0.5 to 0.3, damage from 6 to 8 and health from 30 to 80.
        return Toxifin.createAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.MAX_HEALTH, 80.0);
    }
}
