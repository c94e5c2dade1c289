// Stands in for Minecraft's TranslatableContents: a translation key and its arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;

import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
	public static final Object[] NO_ARGS = new Object[0];

	private final String key;
	private final Object[] args;

	/**
	 * The fallback is ignored here, while Minecraft shows it when the language lacks the key.
	 */
	public TranslatableContents(String key, String fallback, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof TranslatableContents translatable && key.equals(translatable.key) && Arrays.equals(args, translatable.args);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}
}
