// Stands in for Minecraft's Filterable: a text as written, and as the chat filter left it, if filtered.
package net.minecraft.server.network;

import java.util.Optional;

public record Filterable<T>(T raw, Optional<T> filtered) {
	/** A text the filter let through unchanged. */
	public static <T> Filterable<T> passThrough(T value) {
		return new Filterable<>(value, Optional.empty());
	}
}
