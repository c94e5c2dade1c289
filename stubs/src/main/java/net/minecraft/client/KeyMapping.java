// Stands in for Minecraft's KeyMapping: a named control and the key bound to it.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
	private final String name;
	private final String key;

	/** The key is its translation key, e.g. key.keyboard.space. */
	public KeyMapping(String name, String key) {
		this.name = name;
		this.key = key;
	}

	/** The bound key's name, as the key list shows it. */
	public Component getTranslatedKeyMessage() {
		return Component.translatable(key);
	}
}
