// Stands in for Minecraft's ApplyBonusCount: raises the count by the tool's level of an enchantment, by a formula.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/** formula is ore_drops, or uniform_bonus_count with its bonus multiplier. */
public record ApplyBonusCount(ResourceKey<Enchantment> enchantment, String formula, Optional<Integer> bonusMultiplier) implements LootItemFunction {
	public static LootItemFunction.Builder addOreBonusCount(ResourceKey<Enchantment> enchantment) {
		return () -> new ApplyBonusCount(enchantment, "ore_drops", Optional.empty());
	}

	public static LootItemFunction.Builder addUniformBonusCount(ResourceKey<Enchantment> enchantment) {
		return () -> new ApplyBonusCount(enchantment, "uniform_bonus_count", Optional.of(1));
	}
}
