// Stands in for Minecraft's ApplyExplosionDecay: loses part of the stack when an explosion caused the drop.
package net.minecraft.world.level.storage.loot.functions;

public record ApplyExplosionDecay() implements LootItemFunction {
	public static LootItemFunction.Builder explosionDecay() {
		return ApplyExplosionDecay::new;
	}
}
