package com.obvelix.reimaginingpotatoes.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuiMixinTest {
	private static final PoisonousPotatoPlantItem PLANT = (PoisonousPotatoPlantItem) ItemRegistry.POISONOUS_POTATO_PLANT;

	private final Minecraft minecraft = new Minecraft();
	private LocalPlayer player;
	private Gui gui;

	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
	}

	@BeforeEach
	void joinWorld() {
		player = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new ClientPacketListener(), new StatsCounter());
		minecraft.player = player;
		gui = new Gui(minecraft);
	}

	/** One frame of the HUD, drawn at the start of the current tick with its own graphics, as the game does. */
	private GuiGraphics frame() {
		GuiGraphics screen = new GuiGraphics();
		gui.render(screen, runsNormally -> 0.0F);
		return screen;
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			gui.tick(false);
		}
	}

	@Test
	void hotbarFlagsOnlyTheSelectedPlantHovered() {
		Inventory inventory = player.getInventory();
		ItemStack first = new ItemStack(PLANT);
		ItemStack potato = new ItemStack(Items.POTATO);
		ItemStack third = new ItemStack(PLANT);
		inventory.setItem(0, first);
		inventory.setItem(1, potato);
		inventory.setItem(2, third);
		PLANT.setHovered(first, true);
		inventory.selected = 2;
		frame();
		assertFalse(PLANT.isHovered(first));
		assertTrue(PLANT.isHovered(third));
		assertFalse(potato.has(DataComponentRegistry.HOVERED));
	}

	@Test
	void dialogueTypesTheQuestLineWhileThePlantIsWorn() {
		// Without the plant on the head the extra layer draws nothing: the hotbar's 9 stacks only.
		GuiGraphics bare = frame();
		assertEquals(9, bare.items.size());
		assertTrue(bare.strings.isEmpty());

		player.getInventory().armor.set(3, new ItemStack(PLANT));
		GuiGraphics start = frame();
		assertEquals(10, start.items.size());
		assertTrue(PLANT.isHovered((ItemStack) start.items.get(9)[0]));
		assertEquals(List.of(""), texts(start));
		List<SoundInstance> notes = minecraft.getSoundManager().getPlayedSounds();
		assertTrue(notes.isEmpty());

		// Two characters a tick, one note for each frame that shows new ones.
		tick(1);
		assertEquals(List.of("in"), texts(frame()));
		frame();
		assertEquals(1, notes.size());
		assertEquals("minecraft:block.note_block.flute", notes.get(0).getLocation().toString());
		assertTrue(notes.get(0).getPitch() >= 1.25F && notes.get(0).getPitch() < 1.75F);

		// The whole line, with the player's name, the jump key and the use key, wrapped to
		// 427 - 72 pixels and drawn from x 72, y 16, lines 13 apart.
		tick(40);
		GuiGraphics typed = frame();
		assertEquals(List.of("intro 0 entity.minecraft.player key.keyboard.space", "key.mouse.right"), texts(typed));
		assertEquals(List.of(72, 16, 72, 29), List.of(typed.strings.get(0)[1], typed.strings.get(0)[2], typed.strings.get(1)[1], typed.strings.get(1)[2]));
		assertTrue(player.connection.getSentPackets().isEmpty());

		// Once the quest is completed, the quest time shows in the middle at y 48, and every
		// frame asks the server for the stats.
		player.getEntityData().set(((EntityQuestDataSaver) player).getQuestState(), true);
		player.getStats().setValue(player, Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME), 74500);
		GuiGraphics timed = frame();
		assertEquals(List.of("01:02:05", 213, 48, 0xFFFFFF), List.of(timed.strings.get(0)));
		frame();
		ServerboundClientCommandPacket request = new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS);
		assertEquals(List.of(request, request), player.connection.getSentPackets());

		// A hidden GUI draws nothing at all.
		minecraft.options.hideGui = true;
		GuiGraphics hidden = frame();
		assertTrue(hidden.items.isEmpty() && hidden.strings.isEmpty());
	}

	private static List<Object> texts(GuiGraphics guiGraphics) {
		return guiGraphics.strings.stream().map(string -> string[0]).toList();
	}
}
