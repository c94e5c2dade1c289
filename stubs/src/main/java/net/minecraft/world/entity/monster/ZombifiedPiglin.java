// Stands in for Minecraft's ZombifiedPiglin.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Extends Monster directly here; Minecraft's extends Zombie.
 */
public class ZombifiedPiglin extends Monster {
	public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) {
		super(type, level);
	}
}
