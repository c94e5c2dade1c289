/*
 * Screen for FletchingMenu that only draws the background texture under the menu's slots.
 * AbstractContainerScreen handles the slots, labels and clicks.
 */
package com.obvelix.reimaginingpotatoes.client.screen;

import com.obvelix.reimaginingpotatoes.common.container.FletchingMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The fletching table's screen: its menu drawn over the background texture.
 */
public class FletchingScreen extends AbstractContainerScreen<FletchingMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/gui/container/fletching.png");

    public FletchingScreen(FletchingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the texture's top-left imageWidth by imageHeight region, 176 by 166 unless
        // changed, to the panel's corner. This blit overload treats the file as 256 by 256, so the
        // panel must sit at the file's origin.
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
