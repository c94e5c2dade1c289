package com.obvelix.reimaginingpotatoes.common.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * The potato bat: an ambient mob of bat size.
 */
public class Batato extends Mob {
    public Batato(EntityType<? extends Batato> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 6.0);
    }

    /**
     * Like a bat, it spawns only below sea level and in the dark: the light level at the position
     * must not exceed a random 0 to 3, so light 0 always passes, light 3 one time in four and light 4 never.
     * The block below must take a mob as for any other mob.
     */
    public static boolean spawnRules(EntityType<Batato> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (pos.getY() >= level.getSeaLevel()) {
            return false;
        }
        return level.getMaxLocalRawBrightness(pos) <= random.nextInt(4) && Mob.checkMobSpawnRules(type, level, spawnType, pos, random);
    }
}
