// Stands in for Minecraft's Font: the default font, every character 6 pixels wide (5 and a pixel of spacing).
package net.minecraft.client.gui;

import net.minecraft.client.StringSplitter;

public class Font {
	private final StringSplitter splitter = new StringSplitter((codePoint, style) -> 6.0F);

	public StringSplitter getSplitter() {
		return splitter;
	}
}
