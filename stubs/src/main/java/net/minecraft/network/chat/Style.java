// Stands in for Minecraft's Style: the formats (colour, bold ...) applied to a component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class Style {
	public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));

	private final Set<ChatFormatting> formats;

	private Style(Set<ChatFormatting> formats) {
		this.formats = formats;
	}

	public Style applyFormat(ChatFormatting format) {
		EnumSet<ChatFormatting> changed = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
		changed.add(format);
		return new Style(changed);
	}

	/** The stand-in's way to read a style: whether it carries the given format. */
	public boolean has(ChatFormatting format) {
		return formats.contains(format);
	}

	@Override
	public String toString() {
		return formats.toString();
	}
}
