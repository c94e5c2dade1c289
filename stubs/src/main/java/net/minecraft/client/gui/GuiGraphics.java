// Stands in for Minecraft's GuiGraphics: records the textures drawn on screen, where and how big.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	/** Each blit: the texture, then x, y, u, v, width and height. */
	public final List<Object[]> blits = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		blits.add(new Object[] {texture, x, y, u, v, width, height});
	}
}
