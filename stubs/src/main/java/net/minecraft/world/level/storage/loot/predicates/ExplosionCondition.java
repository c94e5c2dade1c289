// Stands in for Minecraft's ExplosionCondition: passes when the drop survives the explosion that caused it.
package net.minecraft.world.level.storage.loot.predicates;

public record ExplosionCondition() implements LootItemCondition {
	public static LootItemCondition.Builder survivesExplosion() {
		return ExplosionCondition::new;
	}
}
