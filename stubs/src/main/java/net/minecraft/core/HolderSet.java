// Stands in for Minecraft's HolderSet: a list of registry holders, either given directly or named by a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();

	default Stream<Holder<T>> stream() {
		return contents().stream();
	}

	default int size() {
		return contents().size();
	}

	default Holder<T> get(int index) {
		return contents().get(index);
	}

	default boolean contains(Holder<T> holder) {
		return contents().contains(holder);
	}

	@Override
	default Iterator<Holder<T>> iterator() {
		return contents().iterator();
	}

	@SafeVarargs
	static <T> HolderSet.Direct<T> direct(Holder<T>... holders) {
		return new Direct<>(List.of(holders));
	}

	static <T> HolderSet.Direct<T> direct(List<? extends Holder<T>> holders) {
		return new Direct<>(List.copyOf(holders));
	}

	record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
	}

	/**
	 * Contents are fixed when made here, while the game's Named is a class whose contents are
	 * bound once tags load.
	 */
	record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
	}
}
