// Stands in for Minecraft's Gui: the HUD, drawn as layers (here the hotbar), all hidden while the GUI is hidden.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class Gui {
	private final Minecraft minecraft;
	private final LayeredDraw layers = new LayeredDraw();
	private int tickCount;

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
		LayeredDraw layeredDraw = new LayeredDraw().add(this::renderItemHotbar);
		layers.add(layeredDraw, () -> !minecraft.options.hideGui);
	}

	public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
		layers.render(guiGraphics, deltaTracker);
	}

	/** The nine hotbar stacks, 20 pixels apart along the bottom centre of the screen. */
	private void renderItemHotbar(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
		Player player = getCameraPlayer();
		if (player != null) {
			int x = guiGraphics.guiWidth() / 2 - 88;
			for (int i = 0; i < 9; i++) {
				guiGraphics.renderItem(player.getInventory().items.get(i), x + i * 20, guiGraphics.guiHeight() - 19);
			}
		}
	}

	private Player getCameraPlayer() {
		return minecraft.player;
	}

	public void tick(boolean paused) {
		if (!paused) {
			tickCount++;
		}
	}

	public int getGuiTicks() {
		return tickCount;
	}

	public Font getFont() {
		return minecraft.font;
	}
}
