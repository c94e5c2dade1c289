// Stands in for Minecraft's Turtle: with the test for baby turtles on land that hostile mobs hunt.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Turtle extends PathfinderMob {
	public static final Predicate<LivingEntity> BABY_ON_LAND_SELECTOR = entity -> entity.isBaby() && !entity.isInWater();

	public Turtle(EntityType<? extends Turtle> type, Level level) {
		super(type, level);
	}
}
