// Stands in for Minecraft's BlockBehaviour: a block's behaviour and its properties.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties properties;

	protected BlockBehaviour(BlockBehaviour.Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		public static BlockBehaviour.Properties of() {
			return new BlockBehaviour.Properties();
		}
	}

	public abstract static class BlockStateBase {
		private final Block owner;
		private final Map<Property<?>, Comparable<?>> values;

		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
			this.owner = owner;
			this.values = Collections.unmodifiableMap(values);
		}

		public Block getBlock() {
			return owner;
		}

		public boolean is(Block block) {
			return owner == block;
		}

		public boolean hasProperty(Property<?> property) {
			return values.containsKey(property);
		}

		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T getValue(Property<T> property) {
			Comparable<?> value = values.get(property);
			if (value == null) {
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
			}
			return (T) value;
		}

		public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
			if (!values.containsKey(property)) {
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
			}
			if (!property.getPossibleValues().contains(value)) {
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
			}
			Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
			changed.put(property, value);
			return owner.getStateDefinition().state(changed);
		}

		@Override
		public String toString() {
			return owner + (values.isEmpty() ? "" : values.toString());
		}
	}
}
