// Stands in for Minecraft's ItemEnchantments: a stack's enchantments and their levels, as a data component.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

	private final Map<Holder<Enchantment>, Integer> enchantments;

	ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
		this.enchantments = enchantments;
	}

	/** 0 when the enchantment is absent. */
	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemEnchantments other && enchantments.equals(other.enchantments);
	}

	@Override
	public int hashCode() {
		return enchantments.hashCode();
	}

	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> enchantments;

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments = new LinkedHashMap<>(enchantments.enchantments);
		}

		/** Keeps the higher of the current and the given level. */
		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > 0) {
				enchantments.merge(enchantment, level, Math::max);
			}
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(Map.copyOf(enchantments));
		}
	}
}
