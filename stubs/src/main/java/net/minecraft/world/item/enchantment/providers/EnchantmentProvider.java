// Stands in for Minecraft's EnchantmentProvider: a data-driven way to enchant a stack (e.g. traded equipment).
package net.minecraft.world.item.enchantment.providers;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public interface EnchantmentProvider {
	void enchant(ItemStack stack, ItemEnchantments.Mutable enchantments, RandomSource random, DifficultyInstance difficulty);
}
