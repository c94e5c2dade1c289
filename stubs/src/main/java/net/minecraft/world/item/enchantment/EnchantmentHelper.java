// Stands in for Minecraft's EnchantmentHelper: enchanting stacks at random or by a provider.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;

public class EnchantmentHelper {
	/**
	 * Enchants the stack with one enchantment drawn from the given set (all enchantments when
	 * absent), at the enchanting level or its maximum if lower; unchanged when there is none.
	 */
	public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, RegistryAccess registryAccess, Optional<? extends HolderSet<Enchantment>> possibleEnchantments) {
		List<Holder<Enchantment>> candidates = possibleEnchantments.map(set -> set.stream().toList())
				.orElseGet(() -> registryAccess.<Enchantment>registryOrThrow(Registries.ENCHANTMENT).holders().<Holder<Enchantment>>map(holder -> holder).toList());
		if (!candidates.isEmpty()) {
			Holder<Enchantment> enchantment = candidates.get(random.nextInt(candidates.size()));
			stack.enchant(enchantment, Math.min(level, enchantment.value().getMaxLevel()));
		}
		return stack;
	}

	public static void enchantItemFromProvider(ItemStack stack, RegistryAccess registryAccess, ResourceKey<EnchantmentProvider> key, DifficultyInstance difficulty, RandomSource random) {
		EnchantmentProvider provider = registryAccess.<EnchantmentProvider>registryOrThrow(Registries.ENCHANTMENT_PROVIDER).get(key);
		if (provider != null) {
			ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
			provider.enchant(stack, enchantments, random, difficulty);
			stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
		}
	}
}
