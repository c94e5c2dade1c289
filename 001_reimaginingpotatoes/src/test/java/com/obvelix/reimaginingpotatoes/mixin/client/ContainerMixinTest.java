/*
 * Drives client screens and menus to check the mod's mixins: clicks on the poisonous potato plant,
 * the hover flag under the mouse, and the beacon screen's optional new look. Each test builds a
 * client player whose first two inventory slots feed a minimal two-slot menu. The click test
 * points the client networking connection at a server player, so a click shows up both on the
 * clicked stack and on the server's held stack. Global state, that connection and the changeBeacon
 * config flag, is restored in finally blocks so other tests see the usual values.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContainerMixinTest {
	/**
	 * The registered plant item, cast so its click and hover readers can be called on stacks.
	 */
	private static final PoisonousPotatoPlantItem PLANT = (PoisonousPotatoPlantItem) ItemRegistry.POISONOUS_POTATO_PLANT;

	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
	}

	/**
	 * A client player with the two stacks in slots 0 and 1; the returned inventory's player is the
	 * one that clicks.
	 */
	private static Inventory clientInventory(ItemStack first, ItemStack second) {
		LocalPlayer player = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new ClientPacketListener(), new StatsCounter());
		player.getInventory().setItem(0, first);
		player.getInventory().setItem(1, second);
		return player.getInventory();
	}

	/** A menu of the inventory's first two slots, at x 8 and 26, y 142. */
	private static AbstractContainerMenu menu(Inventory inventory) {
		// A menu with a null menu type and id 0: shift-clicks move nothing because quickMoveStack
		// returns EMPTY, and stillValid keeps it open.
		return new AbstractContainerMenu(null, 0) {
			{
				addSlot(new Slot(inventory, 0, 8, 142));
				addSlot(new Slot(inventory, 1, 26, 142));
			}

			@Override
			public ItemStack quickMoveStack(Player player, int index) {
				return ItemStack.EMPTY;
			}

			@Override
			public boolean stillValid(Player player) {
				return true;
			}
		};
	}

	@Test
	void plainClickOnThePlantCountsOnTheClientAndTheServer() {
		ServerPlayer server = new ServerPlayer(new ServerLevel(Level.OVERWORLD));
		ItemStack held = new ItemStack(PLANT);
		server.getInventory().setItem(0, held);
		ItemStack clicked = new ItemStack(PLANT);
		ItemStack potato = new ItemStack(Items.POTATO);
		Inventory inventory = clientInventory(clicked, potato);
		AbstractContainerMenu menu = menu(inventory);
		// Client packets go to this server player until the finally block clears it.
		ClientPlayNetworking.connection = server;
		try {
			// A plain left click (button 0) on slot 0, which holds the plant.
			menu.clicked(0, 0, ClickType.PICKUP, inventory.player);
			assertEquals(1, PLANT.getClicks(clicked));
			// The packet reached the receiver the main start registered: it bumps the main hand.
			assertEquals(1, PLANT.getClicks(held));

			// A shift-click, a click on another item and one outside the slots count nothing.
			menu.clicked(0, 0, ClickType.QUICK_MOVE, inventory.player);
			menu.clicked(1, 0, ClickType.PICKUP, inventory.player);
			// -999 is the slot id for a click outside the window.
			menu.clicked(-999, 0, ClickType.PICKUP, inventory.player);
			assertEquals(1, PLANT.getClicks(clicked));
			assertEquals(1, PLANT.getClicks(held));
			// Clicks on other items must not even add the clicks component.
			assertFalse(potato.has(DataComponentRegistry.CLICKS));
		} finally {
			ClientPlayNetworking.connection = null;
		}
	}

	@Test
	void onlyThePlantUnderTheMouseIsHovered() {
		ItemStack first = new ItemStack(PLANT);
		ItemStack second = new ItemStack(PLANT);
		Inventory inventory = clientInventory(first, second);
		AbstractContainerScreen<AbstractContainerMenu> screen = new AbstractContainerScreen<>(menu(inventory), inventory, Component.translatable("container.inventory")) {
			@Override
			protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
			}
		};
		// Mouse at x 10, y 150 is over the first slot and x 30 is over the second; (200, 20) is
		// over neither, so both flags clear.
		screen.render(new GuiGraphics(), 10, 150, 0.0F);
		assertTrue(PLANT.isHovered(first));
		assertFalse(PLANT.isHovered(second));
		screen.render(new GuiGraphics(), 30, 150, 0.0F);
		assertFalse(PLANT.isHovered(first));
		assertTrue(PLANT.isHovered(second));
		screen.render(new GuiGraphics(), 200, 20, 0.0F);
		assertFalse(PLANT.isHovered(first) || PLANT.isHovered(second));
	}

	@Test
	void beaconScreenTakesTheModsLookOnlyWhenTheConfigSaysSo() {
		Inventory inventory = clientInventory(ItemStack.EMPTY, ItemStack.EMPTY);
		BeaconScreen screen = new BeaconScreen(new BeaconMenu(0, inventory), inventory, Component.translatable("block.minecraft.beacon"));
		screen.width = 400;
		screen.height = 300;
		// The config value is saved so the finally block can put it back.
		boolean configured = ReimaginingPotatoes.CONFIG.changeBeacon;
		try {
			ReimaginingPotatoes.CONFIG.changeBeacon = true;
			GuiGraphics mod = new GuiGraphics();
			screen.render(mod, 0, 0, 0.0F);
			// Centred: (400 - 230) / 2 = 85 and (300 - 219) / 2 = 40.
			assertEquals(1, mod.blits.size());
			assertEquals(List.of("reimaginingpotatoes:textures/gui/container/beacon.png", 85, 40), List.of(mod.blits.get(0)[0].toString(), mod.blits.get(0)[1], mod.blits.get(0)[2]));
			// The mod's look draws six payment items, amber gem second, where vanilla draws five
			// with emerald second.
			assertEquals(List.of(Items.NETHERITE_INGOT, ItemRegistry.AMBER_GEM, Items.DIAMOND, Items.EMERALD, Items.GOLD_INGOT, Items.IRON_INGOT), drawnItems(mod));
			// The second recorded value of each drawn item, in draw order.
			assertEquals(List.of(105, 126, 144, 163, 182, 201), mod.items.stream().map(item -> item[1]).toList());

			ReimaginingPotatoes.CONFIG.changeBeacon = false;
			GuiGraphics vanilla = new GuiGraphics();
			screen.render(vanilla, 0, 0, 0.0F);
			// With the flag off, the vanilla texture is blitted instead.
			assertEquals("minecraft:textures/gui/container/beacon.png", vanilla.blits.get(0)[0].toString());
			assertEquals(List.of(Items.NETHERITE_INGOT, Items.EMERALD, Items.DIAMOND, Items.GOLD_INGOT, Items.IRON_INGOT), drawnItems(vanilla));
		} finally {
			ReimaginingPotatoes.CONFIG.changeBeacon = configured;
		}
	}

	/**
	 * The items behind the stacks recorded by the graphics, in draw order.
	 */
	private static List<Item> drawnItems(GuiGraphics guiGraphics) {
		return guiGraphics.items.stream().map(item -> ((ItemStack) item[0]).getItem()).toList();
	}
}
