// Stands in for Minecraft's EnchantmentTags: the vanilla enchantment tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Only two vanilla enchantment tags are declared here; Minecraft's class declares many more.
 */
public final class EnchantmentTags {
	public static final TagKey<Enchantment> DOUBLE_TRADE_PRICE = create("double_trade_price");
	public static final TagKey<Enchantment> ON_TRADED_EQUIPMENT = create("on_traded_equipment");

	private EnchantmentTags() {
	}

	private static TagKey<Enchantment> create(String name) {
		return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
