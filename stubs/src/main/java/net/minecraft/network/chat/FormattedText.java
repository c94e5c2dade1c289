// Stands in for Minecraft's FormattedText: a piece of text, such as one wrapped line.
package net.minecraft.network.chat;

@FunctionalInterface
public interface FormattedText {
	String getString();

	static FormattedText of(String text) {
		return () -> text;
	}
}
