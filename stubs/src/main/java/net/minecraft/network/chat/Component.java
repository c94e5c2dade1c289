// Stands in for Minecraft's Component: chat text, made of contents and a style.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	ComponentContents getContents();

	Style getStyle();

	/** The text; the stand-in loads no language, so a translatable reads as its key. */
	default String getString() {
		return getContents().toString();
	}

	static MutableComponent translatable(String key) {
		return MutableComponent.create(new TranslatableContents(key, null, TranslatableContents.NO_ARGS));
	}

	static MutableComponent translatable(String key, Object... args) {
		return MutableComponent.create(new TranslatableContents(key, null, args));
	}
}
