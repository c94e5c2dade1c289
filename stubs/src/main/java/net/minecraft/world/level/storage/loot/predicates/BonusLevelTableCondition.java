// Stands in for Minecraft's BonusLevelTableCondition: passes with the chance listed for the tool's enchantment level.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public record BonusLevelTableCondition(ResourceKey<Enchantment> enchantment, List<Float> values) implements LootItemCondition {
	public static LootItemCondition.Builder bonusLevelFlatChance(ResourceKey<Enchantment> enchantment, float... chances) {
		List<Float> values = new ArrayList<>();
		for (float chance : chances) {
			values.add(chance);
		}
		return () -> new BonusLevelTableCondition(enchantment, List.copyOf(values));
	}
}
