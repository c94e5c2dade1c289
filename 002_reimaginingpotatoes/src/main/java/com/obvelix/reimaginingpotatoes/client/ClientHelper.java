/*
 * Draws an item stack in a 16-by-16 slot and, when the mouse is inside that slot, overlays a
 * highlight and the item's tooltip. renderStackWithTooltip chains the other three helpers: hover
 * test first, then highlight, then the tooltip at the mouse position.
 */
package com.obvelix.reimaginingpotatoes.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ClientHelper {
    public static void renderStackWithTooltip(GuiGraphics guiGraphics, ItemStack stack, int mouseX, int mouseY, int x, int y) {
        guiGraphics.m_280480_(stack, x, y);
        // The slot size is fixed at 16 pixels, matching the square drawHighlight fills.
        if (isHovered(mouseX, mouseY, x, y, 16, 16)) {
            drawHighlight(guiGraphics, 0x80ffffff, x, y);
            renderItemTooltip(guiGraphics, stack, mouseX, mouseY);
        }
    }

    public static void drawHighlight(GuiGraphics guiGraphics, int color, int x, int y) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        // With no screen open, nothing is drawn.
        if (screen == null) return;
        guiGraphics.m_285978_(RenderType.m_286086_(), x, y, x + 16, y + 16, color, color, 0);
    }

    public static boolean isHovered(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Bounds are half-open: for x=10 and width=16, mouseX from 10 up to just below 26 counts,
        // but 26 does not.
        return mouseX >= x && mouseX < (x + width) && mouseY >= y && mouseY < (y + height);
    }

    public static void renderItemTooltip(GuiGraphics guiGraphics, ItemStack stack, int x, int y) {
        Minecraft mc = Minecraft.m_91087_();
        List<Component> tooltip = stack.m_41651_(mc.f_91074_, mc.f_91066_.f_92125_ ? TooltipFlag.Default.f_256730_ : TooltipFlag.Default.f_256752_);
        guiGraphics.m_280677_(mc.f_91062_, tooltip, stack.m_150921_(), x, y);
    }
}
