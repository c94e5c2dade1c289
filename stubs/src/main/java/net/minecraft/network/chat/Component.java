// Stands in for Minecraft's Component: chat text, made of contents and a style.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	ComponentContents getContents();

	Style getStyle();

	/**
	 * The text. A translatable reads as its language line, or as its key when the language has no
	 * line, with each %s (or %n$s) filled by the next (or the n-th) argument.
	 */
	default String getString() {
		if (!(getContents() instanceof TranslatableContents translatable)) {
			return getContents().toString();
		}
		Matcher matcher = Pattern.compile("%(?:(\\d+)\\$)?([s%])").matcher(Language.getInstance().getOrDefault(translatable.getKey()));
		StringBuilder text = new StringBuilder();
		int next = 0;
		while (matcher.find()) {
			String replacement = "%";
			if (matcher.group(2).equals("s")) {
				int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
				Object arg = translatable.getArgs()[index];
				replacement = arg instanceof Component component ? component.getString() : String.valueOf(arg);
			}
			matcher.appendReplacement(text, Matcher.quoteReplacement(replacement));
		}
		return matcher.appendTail(text).toString();
	}

	static MutableComponent translatable(String key) {
		return MutableComponent.create(new TranslatableContents(key, null, TranslatableContents.NO_ARGS));
	}

	static MutableComponent translatable(String key, Object... args) {
		return MutableComponent.create(new TranslatableContents(key, null, args));
	}
}
