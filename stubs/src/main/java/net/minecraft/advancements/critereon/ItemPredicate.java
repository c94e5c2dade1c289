// Stands in for Minecraft's ItemPredicate: conditions on an item stack (its item or tag, and enchantments it must have).
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public record ItemPredicate(List<Item> items, Optional<TagKey<Item>> tag, List<ResourceKey<Enchantment>> enchantments) {
	public static class Builder {
		private final List<Item> items = new ArrayList<>();
		private TagKey<Item> tag;
		private final List<ResourceKey<Enchantment>> enchantments = new ArrayList<>();

		public static ItemPredicate.Builder item() {
			return new ItemPredicate.Builder();
		}

		public ItemPredicate.Builder of(ItemLike... items) {
			Arrays.stream(items).map(ItemLike::asItem).forEach(this.items::add);
			return this;
		}

		public ItemPredicate.Builder of(TagKey<Item> tag) {
			this.tag = tag;
			return this;
		}

		/** The stack must carry the enchantment at level 1 or more. */
		public ItemPredicate.Builder withEnchantment(ResourceKey<Enchantment> enchantment) {
			enchantments.add(enchantment);
			return this;
		}

		public ItemPredicate build() {
			return new ItemPredicate(List.copyOf(items), Optional.ofNullable(tag), List.copyOf(enchantments));
		}
	}
}
