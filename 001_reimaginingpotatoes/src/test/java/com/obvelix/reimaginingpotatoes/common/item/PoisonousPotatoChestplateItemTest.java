package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PoisonousPotatoChestplateItemTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void wornChestplateIsEatenWhenFoodDropsByTwoAndKeepsTheHighestFood()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		ItemStack chestplate = new ItemStack(ItemRegistry.POISONOUS_POTATO_CHESTPLATE);
		// Putting it on records the food level; a drop of one leaves everything alone.
		player.getFoodData().setFoodLevel(18);
		player.setItemSlot(EquipmentSlot.CHEST, chestplate);
		assertEquals(18, chestplate.get(DataComponentRegistry.FOOD_CHEST_PLATE));
		assertAfterCheck(player, chestplate, 18, 18, 18, 0);
		assertAfterCheck(player, chestplate, 17, 17, 18, 0);
		// A drop of two from the record: food back to 18, 40 damage, the eating sound.
		assertAfterCheck(player, chestplate, 16, 18, 18, 40);
		assertEquals(1, level.getPlayedSounds().stream().filter(sound -> sound.sound() == SoundEvents.GENERIC_EAT).count());
		// The record rises with the food.
		assertAfterCheck(player, chestplate, 20, 20, 20, 40);

		// Off the once-a-second beat nothing is checked.
		player.tickCount = 21;
		player.getFoodData().setFoodLevel(10);
		chestplate.getItem().inventoryTick(chestplate, level, player, 38, false);
		assertEquals(10, player.getFoodData().getFoodLevel());

		// Not worn, the chestplate is not eaten.
		player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		assertAfterCheck(player, chestplate, 10, 10, 20, 40);
	}

	/** One check, as every 20th tick of the chestplate in the inventory runs it, at the given food level. */
	private static void assertAfterCheck(ServerPlayer player, ItemStack chestplate, int food, int foodAfter, int recordAfter, int damageAfter)
	{
		player.tickCount = (player.tickCount / 20 + 1) * 20;
		player.getFoodData().setFoodLevel(food);
		chestplate.getItem().inventoryTick(chestplate, player.level(), player, 38, false);
		assertEquals(foodAfter, player.getFoodData().getFoodLevel());
		assertEquals(recordAfter, chestplate.get(DataComponentRegistry.FOOD_CHEST_PLATE));
		assertEquals(damageAfter, chestplate.getDamageValue());
	}
}
