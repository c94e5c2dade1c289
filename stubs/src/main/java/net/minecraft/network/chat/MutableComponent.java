// Stands in for Minecraft's MutableComponent: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private Style style;

	MutableComponent(ComponentContents contents, Style style) {
		this.contents = contents;
		this.style = style;
	}

	public static MutableComponent create(ComponentContents contents) {
		return new MutableComponent(contents, Style.EMPTY);
	}

	@Override
	public ComponentContents getContents() {
		return contents;
	}

	@Override
	public Style getStyle() {
		return style;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		this.style = style.applyFormat(format);
		return this;
	}

	/** Equal contents in an equal style, as a stack's lore is compared. */
	@Override
	public boolean equals(Object other) {
		// Style here lacks equals, so two components each made BOLD are unequal, while Minecraft's
		// styles compare by value.
		return other instanceof MutableComponent component && contents.equals(component.contents) && style.equals(component.style);
	}

	@Override
	public int hashCode() {
		return contents.hashCode();
	}

	@Override
	public String toString() {
		String args = contents instanceof TranslatableContents translatable && translatable.getArgs().length > 0 ? Arrays.toString(translatable.getArgs()) : "";
		return contents + args + (style == Style.EMPTY ? "" : " " + style);
	}
}
