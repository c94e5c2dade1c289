/*
 * Base fish monster whose attribute builder BigToxifin extends.
 */
package com.obvelix.reimaginingpotatoes.common.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A flat, guardian-like fish of the poisoned waters.
 */
public class Toxifin extends Monster {
    public Toxifin(EntityType<? extends Toxifin> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * BigToxifin overrides all three values set here, so editing them leaves the whale unchanged,
     * but a new attribute added here would reach it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.MAX_HEALTH, 30.0);
    }
}
