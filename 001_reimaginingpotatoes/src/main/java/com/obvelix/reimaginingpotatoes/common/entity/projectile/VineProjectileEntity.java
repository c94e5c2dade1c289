/*
 * Bare projectile that adds no flight, hit handling or synced data to Projectile.
 */
package com.obvelix.reimaginingpotatoes.common.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * A thrown vine. It has no model of its own.
 */
public class VineProjectileEntity extends Projectile {
    public VineProjectileEntity(EntityType<? extends VineProjectileEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Projectile requires this override, and nothing is registered here.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }
}
