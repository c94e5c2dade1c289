// Stands in for Minecraft's MatchTool: passes when the tool used matches an item predicate.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import net.minecraft.advancements.critereon.ItemPredicate;

public record MatchTool(Optional<ItemPredicate> predicate) implements LootItemCondition {
	public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
		return () -> new MatchTool(Optional.of(predicate.build()));
	}
}
