/*
 * Checks that new stacks of the two oil items carry the registered oil potions and the effects
 * those potions give. effects reads a stack's potion contents, confirms the potion is the
 * registered one and lists every effect in order. assertEffect then compares each effect by
 * identity along with its duration in ticks.
 */
package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotionRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void bothOilsCarryTheRegisteredPotionsWithTheirEffects()
	{
		// Plain oil gives only its own effect, lasting 1 tick.
		List<MobEffectInstance> oil = effects(ItemRegistry.POTATO_OIL, PotionRegistry.POTATO_OIL.value());
		assertEquals(1, oil.size());
		assertEffect(oil.get(0), EffectRegistry.POTATO_OIL.value(), 1);

		// The poisonous oil gives the same oil effect first and then 200 ticks of poison; the
		// order is checked by index.
		List<MobEffectInstance> poisonous = effects(ItemRegistry.POISONOUS_POTATO_OIL, PotionRegistry.POISONOUS_POTATO_OIL.value());
		assertEquals(2, poisonous.size());
		assertEffect(poisonous.get(0), EffectRegistry.POTATO_OIL.value(), 1);
		assertEffect(poisonous.get(1), MobEffects.POISON.value(), 200);
	}

	/** The effects a new stack of the item gives, through its potion contents. */
	private static List<MobEffectInstance> effects(Item item, Object potion)
	{
		// A fresh stack, so the contents come from the item's default components.
		PotionContents contents = new ItemStack(item).get(DataComponents.POTION_CONTENTS);
		// Compared by identity with the registered potion value.
		assertSame(potion, contents.potion().orElseThrow().value());
		List<MobEffectInstance> effects = new ArrayList<>();
		contents.getAllEffects().forEach(effects::add);
		return effects;
	}

	private static void assertEffect(MobEffectInstance instance, Object effect, int duration)
	{
		assertSame(effect, instance.getEffect().value());
		assertEquals(duration, instance.getDuration());
	}
}
