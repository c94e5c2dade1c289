// Stands in for Minecraft's AbstractContainerScreen: a screen that draws a menu over its background.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T menu;
	public int imageWidth = 176;
	public int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	/** The slot under the mouse at the last render, or null. */
	protected Slot hoveredSlot;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	/** The menu's image is centred in the window. */
	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	/** A click on the screen; clicks on the menu's slots are not stood in. */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	/** The background, then each slot, keeping the one under the mouse as the hovered slot. */
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBg(guiGraphics, partialTick, mouseX, mouseY);
		hoveredSlot = null;
		for (Slot slot : menu.slots) {
			renderSlot(guiGraphics, slot);
			if (isHovering(slot, mouseX, mouseY)) {
				hoveredSlot = slot;
			}
		}
	}

	protected void renderSlot(GuiGraphics guiGraphics, Slot slot) {
		guiGraphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
	}

	/** Whether the mouse is over the slot's 16-pixel square or the pixel around it. */
	private boolean isHovering(Slot slot, double mouseX, double mouseY) {
		double x = mouseX - leftPos;
		double y = mouseY - topPos;
		return x >= slot.x - 1 && x < slot.x + 16 + 1 && y >= slot.y - 1 && y < slot.y + 16 + 1;
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	@Override
	public T getMenu() {
		return menu;
	}
}
