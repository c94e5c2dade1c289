/*
 * Projectile that shows a carried item stack as its appearance through ItemSupplier.
 */
package com.obvelix.reimaginingpotatoes.common.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A fireball that sets nothing on fire. It is drawn as the item it carries.
 */
public class FireLessFireBall extends Projectile implements ItemSupplier {
    /**
     * Starts empty, so getItem never returns null before setItem is called.
     */
    private ItemStack item = ItemStack.EMPTY;

    public FireLessFireBall(EntityType<? extends FireLessFireBall> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Stores a copy, so later changes to the caller's stack, such as shrinking it, don't change
     * what is drawn.
     */
    public void setItem(ItemStack item) {
        this.item = item.copy();
    }

    @Override
    public ItemStack getItem() {
        return item;
    }
}
