// Stands in for Minecraft's StringSplitter: measures text by its characters' widths and wraps it into lines.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
	private final WidthProvider widthProvider;

	public StringSplitter(WidthProvider widthProvider) {
		this.widthProvider = widthProvider;
	}

	public float stringWidth(String text) {
		float width = 0.0F;
		for (int i = 0; i < text.length(); i++) {
			width += widthProvider.getWidth(text.charAt(i), Style.EMPTY);
		}
		return width;
	}

	/**
	 * Breaks the text at its newlines, and between words where a line would grow wider than
	 * maxWidth; a word wider than a line keeps a line to itself.
	 */
	public List<FormattedText> splitLines(String text, int maxWidth, Style style) {
		List<FormattedText> lines = new ArrayList<>();
		for (String paragraph : text.split("\n", -1)) {
			String line = null;
			for (String word : paragraph.split(" ", -1)) {
				String longer = line == null ? word : line + " " + word;
				if (line != null && stringWidth(longer) > maxWidth) {
					lines.add(FormattedText.of(line));
					line = word;
				} else {
					line = longer;
				}
			}
			lines.add(FormattedText.of(line));
		}
		return lines;
	}

	@FunctionalInterface
	public interface WidthProvider {
		float getWidth(int codePoint, Style style);
	}
}
