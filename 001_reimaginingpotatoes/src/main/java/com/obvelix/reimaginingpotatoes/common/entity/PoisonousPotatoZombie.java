/*
 * Monster defined only by the attribute set built below.
 */
package com.obvelix.reimaginingpotatoes.common.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A zombie-sized potato monster.
 */
public class PoisonousPotatoZombie extends Monster {
    public PoisonousPotatoZombie(EntityType<? extends PoisonousPotatoZombie> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Zombie-like stats on the monster base: 35 blocks of follow range, 0.23 speed, 3 damage and 2
     * armour. Health keeps the default of 20.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.FOLLOW_RANGE, 35.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 2.0);
    }
}
