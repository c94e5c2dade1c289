// Stands in for Minecraft's StateDefinition: a block's properties and its states, one object per combination of values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final O owner;
	private final List<Property<?>> properties;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

	private StateDefinition(O owner, List<Property<?>> properties) {
		this.owner = owner;
		// Properties keep the order they were added in, where Minecraft sorts them by name, so the
		// order of getPossibleStates can differ.
		this.properties = List.copyOf(properties);
	}

	public Collection<Property<?>> getProperties() {
		return properties;
	}

	/** The state with these values, made once and then shared. */
	BlockState state(Map<Property<?>, Comparable<?>> values) {
		// States are made on first request here, where Minecraft makes every state when the
		// definition is built.
		return states.computeIfAbsent(new LinkedHashMap<>(values), v -> new BlockState((Block) owner, v));
	}

	/** Every combination of the property values, each as its one shared state. */
	@SuppressWarnings("unchecked")
	public List<S> getPossibleStates() {
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (Property<?> property : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combination : combinations) {
				for (Comparable<?> value : property.getPossibleValues()) {
					Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
					extended.put(property, value);
					next.add(extended);
				}
			}
			combinations = next;
		}
		List<S> result = new ArrayList<>();
		for (Map<Property<?>, Comparable<?>> combination : combinations) {
			result.add((S) state(combination));
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : properties) {
			values.put(property, property.getPossibleValues().iterator().next());
		}
		return (S) state(values);
	}

	public static class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> add(Property<?>... added) {
			for (Property<?> property : added) {
				// Only the same object counts as a duplicate here, where Minecraft rejects any
				// second property with the same name.
				if (properties.contains(property)) {
					throw new IllegalArgumentException("Duplicate property " + property);
				}
				properties.add(property);
			}
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>(owner, properties);
		}
	}
}
