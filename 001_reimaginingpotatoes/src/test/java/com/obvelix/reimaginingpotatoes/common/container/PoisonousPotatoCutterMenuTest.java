package com.obvelix.reimaginingpotatoes.common.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;
import com.obvelix.reimaginingpotatoes.client.MenuData;
import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PoisonousPotatoCutterMenuTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	private static RecipeHolder<PoisonousPotatoCutterRecipe> cutting(String id, Item result)
	{
		return new RecipeHolder<>(ReimaginingPotatoes.location(id), new PoisonousPotatoCutterRecipe("", Ingredient.of(Items.POISONOUS_POTATO), new ItemStack(result)));
	}

	@Test
	void offersItsRecipesForAPoisonousPotatoAndNoneForAnotherItem()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		level.getRecipeManager().replaceRecipes(List.of(cutting("slices", ItemRegistry.POISONOUS_POTATO_SLICES), cutting("sticks", ItemRegistry.POISONOUS_POTATO_STICKS)));
		ServerPlayer player = new ServerPlayer(level);
		PoisonousPotatoCutterMenu menu = ((ExtendedScreenHandlerType<PoisonousPotatoCutterMenu, MenuData.EmptyScreenData>) MenuRegistry.POISONOUS_POTATO_CUTTER)
				.create(1, player.getInventory(), new MenuData.EmptyScreenData());

		menu.getSlot(0).set(new ItemStack(Items.POISONOUS_POTATO, 2));
		assertEquals(2, menu.getNumRecipes());

		// Choosing the second recipe offers sticks; taking them uses up one potato and offers them again.
		menu.clickMenuButton(player, 1);
		assertTrue(menu.getSlot(1).getItem().is(ItemRegistry.POISONOUS_POTATO_STICKS));
		ItemStack taken = menu.getSlot(1).safeTake(1, 1, player);
		assertTrue(taken.is(ItemRegistry.POISONOUS_POTATO_STICKS));
		assertEquals(1, menu.getSlot(0).getItem().getCount());
		assertTrue(menu.getSlot(1).getItem().is(ItemRegistry.POISONOUS_POTATO_STICKS));

		// Taking the last one empties the input, the list and the result.
		menu.getSlot(1).safeTake(1, 1, player);
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		assertEquals(0, menu.getNumRecipes());
		assertTrue(menu.getSlot(1).getItem().isEmpty());

		// Another item gets no recipe, and no button gives it a result.
		menu.getSlot(0).set(new ItemStack(ItemRegistry.POISONOUS_POTATO_SLICES));
		assertEquals(0, menu.getNumRecipes());
		assertFalse(menu.hasInputItem());
		menu.clickMenuButton(player, 0);
		assertTrue(menu.getSlot(1).getItem().isEmpty());
	}
}
