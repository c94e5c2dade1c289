/*
 * Drives the poisonous potato cutter menu on a server and a client side at once. withRecipes gives
 * a level two cutter recipes for a poisonous potato, slices then sticks, each built by cutting.
 * The first test opens the menu on the server and builds the client copy and its screen by hand.
 * It renders the recipe buttons, clicks one, hands the client's packet to a server handler, then
 * takes a result and closes the menu. The second test checks that taking the last result clears
 * the input, the recipe list and the result, and that an item without a recipe gets none.
 */
package com.obvelix.reimaginingpotatoes.common.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;
import com.obvelix.reimaginingpotatoes.client.MenuData;
import com.obvelix.reimaginingpotatoes.client.screen.PoisonousPotatoCutterScreen;
import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PoisonousPotatoCutterMenuTest
{
	/**
	 * The same hit is reused for every use, on the server and on the client.
	 */
	private static final BlockHitResult HIT = new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false);

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	private static RecipeHolder<PoisonousPotatoCutterRecipe> cutting(String id, Item result)
	{
		// Each recipe turns a poisonous potato into a single result item; only the id and the
		// result differ between the two.
		return new RecipeHolder<>(ReimaginingPotatoes.location(id), new PoisonousPotatoCutterRecipe("", Ingredient.of(Items.POISONOUS_POTATO), new ItemStack(result)));
	}

	/** The level, knowing two cutter recipes for a poisonous potato: slices, then sticks. */
	private static <L extends Level> L withRecipes(L level)
	{
		// The test below expects the buttons in this order: slices on the first button, sticks on
		// the second.
		level.getRecipeManager().replaceRecipes(List.of(cutting("slices", ItemRegistry.POISONOUS_POTATO_SLICES), cutting("sticks", ItemRegistry.POISONOUS_POTATO_STICKS)));
		return level;
	}

	@Test
	void usingTheCutterOpensItsMenuWhoseScreenPicksARecipeAndClosingGivesTheInputBack()
	{
		ServerLevel level = withRecipes(new ServerLevel(Level.OVERWORLD));
		ServerPlayer player = new ServerPlayer(level);
		BlockState cutter = BlockRegistry.POISONOUS_POTATO_CUTTER.defaultBlockState();
		// On the server the use is consumed, and the opened menu is left on player.containerMenu.
		assertEquals(InteractionResult.CONSUME, cutter.useWithoutItem(level, player, HIT));
		PoisonousPotatoCutterMenu menu = (PoisonousPotatoCutterMenu) player.containerMenu;

		// The client answers the use with success and opens nothing; the server's opening builds its copy and the screen.
		LocalPlayer local = new LocalPlayer(withRecipes(new ClientLevel(Level.OVERWORLD)), new ClientPacketListener(), new StatsCounter());
		assertEquals(InteractionResult.SUCCESS, cutter.useWithoutItem(local.level(), local, HIT));
		assertNull(local.containerMenu);
		Minecraft minecraft = new Minecraft();
		minecraft.player = local;
		minecraft.gameMode = new MultiPlayerGameMode(minecraft, local.connection);
		// The client menu is created through the extended screen handler type with the server
		// menu's containerId, so a button click packet names the same container on both sides.
		PoisonousPotatoCutterMenu shown = ((ExtendedScreenHandlerType<PoisonousPotatoCutterMenu, MenuData.EmptyScreenData>) MenuRegistry.POISONOUS_POTATO_CUTTER)
				.create(menu.containerId, local.getInventory(), new MenuData.EmptyScreenData());
		PoisonousPotatoCutterScreen screen = new PoisonousPotatoCutterScreen(shown, local.getInventory(), BlockRegistry.POISONOUS_POTATO_CUTTER.getName());
		screen.init(minecraft, 176, 166);

		// Three potatoes in the input, on both sides: the screen draws the two results on their buttons.
		menu.getSlot(0).set(new ItemStack(Items.POISONOUS_POTATO, 3));
		// Both menus need the input: the server one to offer results, the client one so the screen
		// lists the recipes.
		shown.getSlot(0).set(new ItemStack(Items.POISONOUS_POTATO, 3));
		GuiGraphics drawn = new GuiGraphics();
		screen.render(drawn, 0, 0, 0.0F);
		// Each drawn item is recorded as an array of stack, x and y. The first two are the recipe
		// buttons at y 16, 16 pixels apart: slices at x 52 and sticks at x 68.
		assertEquals(List.of(ItemRegistry.POISONOUS_POTATO_SLICES, 52, 16, ItemRegistry.POISONOUS_POTATO_STICKS, 68, 16),
				drawn.items.subList(0, 2).stream().flatMap(item -> Stream.of(((ItemStack) item[0]).getItem(), item[1], item[2])).toList());

		// A click on the second button picks sticks there and, through the server's connection, in the server's menu.
		assertTrue(screen.mouseClicked(70.0, 20.0, 0));
		// The click only sent a ServerboundContainerButtonClickPacket; handing the first sent
		// packet to a server handler for this player is what selects sticks in the server menu.
		new ServerGamePacketListenerImpl(level.getServer(), player).handleContainerButtonClick((ServerboundContainerButtonClickPacket) local.connection.getSentPackets().get(0));
		GuiGraphics picked = new GuiGraphics();
		screen.render(picked, 0, 0, 0.0F);
		// The second sprite drawn is expected to be the vanilla stonecutter's selected-recipe
		// sprite.
		assertEquals("minecraft:container/stonecutter/recipe_selected", picked.sprites.get(1)[0].toString());
		assertTrue(menu.getSlot(1).getItem().is(ItemRegistry.POISONOUS_POTATO_STICKS));

		// Taking them uses up one potato and offers them again; closing gives the two left back.
		assertTrue(menu.getSlot(1).safeTake(1, 1, player).is(ItemRegistry.POISONOUS_POTATO_STICKS));
		assertEquals(2, menu.getSlot(0).getItem().getCount());
		assertTrue(menu.getSlot(1).getItem().is(ItemRegistry.POISONOUS_POTATO_STICKS));
		// removed returns what is left in the input to the player, so the two potatoes end up as
		// one stack of 2 in inventory slot 0.
		menu.removed(player);
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		assertTrue(player.getInventory().getItem(0).is(Items.POISONOUS_POTATO));
		assertEquals(2, player.getInventory().getItem(0).getCount());
	}

	@Test
	void takingTheLastInputEmptiesTheMenuAndAnotherItemGetsNoRecipe()
	{
		ServerLevel level = withRecipes(new ServerLevel(Level.OVERWORLD));
		ServerPlayer player = new ServerPlayer(level);
		BlockRegistry.POISONOUS_POTATO_CUTTER.defaultBlockState().useWithoutItem(level, player, HIT);
		PoisonousPotatoCutterMenu menu = (PoisonousPotatoCutterMenu) player.containerMenu;

		// Taking the result of the last potato empties the input, the list and the result.
		menu.getSlot(0).set(new ItemStack(Items.POISONOUS_POTATO));
		// Button 0 picks slices, the first recipe in the list.
		menu.clickMenuButton(player, 0);
		// With a single potato, taking its result empties the input, and that clears the recipe
		// list and the result slot.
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
