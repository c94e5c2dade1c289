// Stands in for Minecraft's Property: a named block-state property and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = List.copyOf(values);
	}

	public String getName() {
		return name;
	}

	public Collection<T> getPossibleValues() {
		return values;
	}

	/** How a value is written in saved states: an enum constant in lower case, anything else as its string. */
	public String getName(T value) {
		return value instanceof Enum<?> constant ? constant.name().toLowerCase(Locale.ROOT) : value.toString();
	}

	public Optional<T> getValue(String name) {
		return values.stream().filter(value -> getName(value).equals(name)).findFirst();
	}

	@Override
	public String toString() {
		return name;
	}
}
