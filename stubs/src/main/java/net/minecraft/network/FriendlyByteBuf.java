// Stands in for Minecraft's FriendlyByteBuf: an in-process buffer that hands back the values written to it, in the order they were written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	public FriendlyByteBuf writeBoolean(boolean value) {
		values.add(value);
		return this;
	}

	public boolean readBoolean() {
		return (Boolean) values.remove();
	}

	public FriendlyByteBuf writeInt(int value) {
		values.add(value);
		return this;
	}

	public int readInt() {
		return (Integer) values.remove();
	}

	public FriendlyByteBuf writeUtf(String value) {
		values.add(value);
		return this;
	}

	public String readUtf() {
		return (String) values.remove();
	}

	/** The stand-in's way to carry a value that has no wire form here (e.g. an item stack). */
	public FriendlyByteBuf writeValue(Object value) {
		values.add(value);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> T readValue() {
		return (T) values.remove();
	}
}
