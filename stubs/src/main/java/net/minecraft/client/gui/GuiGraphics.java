// Stands in for Minecraft's GuiGraphics: records what is drawn on screen (textures, strings, items, fills), where and how big.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	/** Each blit: the texture, then x, y, u, v, width and height. */
	public final List<Object[]> blits = new ArrayList<>();
	/** Each sprite of the GUI atlas drawn: the sprite, then x, y, width and height. */
	public final List<Object[]> sprites = new ArrayList<>();
	/** Each string drawn: the text, then x, y and colour (a centred string's x is its centre). */
	public final List<Object[]> strings = new ArrayList<>();
	/** Each item drawn: the stack, then x and y. */
	public final List<Object[]> items = new ArrayList<>();
	/** Each filled rectangle: x1, y1, x2, y2, then the colour (a gradient's top and bottom colours). */
	public final List<int[]> fills = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private final int guiWidth;
	private final int guiHeight;

	/** A screen of the default window (854 by 480) at GUI scale 2. */
	public GuiGraphics() {
		this(427, 240);
	}

	public GuiGraphics(int guiWidth, int guiHeight) {
		this.guiWidth = guiWidth;
		this.guiHeight = guiHeight;
	}

	public int guiWidth() {
		return guiWidth;
	}

	public int guiHeight() {
		return guiHeight;
	}

	public PoseStack pose() {
		return pose;
	}

	/** Returns the x where the text ends. */
	public int drawString(Font font, String text, int x, int y, int color) {
		strings.add(new Object[] {text, x, y, color});
		return x + (int) font.getSplitter().stringWidth(text);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		strings.add(new Object[] {text.getString(), x, y, color});
	}

	public void renderItem(ItemStack stack, int x, int y) {
		items.add(new Object[] {stack, x, y});
	}

	public void fill(int x1, int y1, int x2, int y2, int z, int color) {
		fills.add(new int[] {x1, y1, x2, y2, color});
	}

	public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		fills.add(new int[] {x1, y1, x2, y2, colorFrom, colorTo});
	}

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		blits.add(new Object[] {texture, x, y, u, v, width, height});
	}

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
		sprites.add(new Object[] {sprite, x, y, width, height});
	}
}
