/*
 * Ender-eye projectile bound to the mod's own registered entity type; the position constructor
 * creates it with that type, then places it at the given world coordinates.
 */
package com.obvelix.reimaginingpotatoes.common.entity.projectile;

import com.obvelix.reimaginingpotatoes.init.EntityRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.level.Level;

public class EyeOfPotato extends EyeOfEnder {
    public EyeOfPotato(EntityType<? extends EyeOfPotato> entityType, Level world) {
        super(entityType, world);
    }

    public EyeOfPotato(Level world, double x, double y, double z) {
        // Delegating here keeps every instance on EntityRegistry.EYE_OF_POTATO rather than the
        // vanilla ender eye type.
        this(EntityRegistry.EYE_OF_POTATO, world);
        this.setPos(x, y, z);
    }

}
