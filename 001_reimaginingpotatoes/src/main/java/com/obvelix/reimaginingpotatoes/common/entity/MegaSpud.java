/*
 * Monster with no overrides and no attributes beyond the default monster set.
 */
package com.obvelix.reimaginingpotatoes.common.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A slime-like potato monster with an inner and an outer body.
 */
public class MegaSpud extends Monster {
    public MegaSpud(EntityType<? extends MegaSpud> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Passes the base monster set through unchanged, so every value is a vanilla default.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes();
    }
}
