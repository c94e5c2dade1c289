// Stands in for Minecraft's AttributeSupplier: the attributes a type starts with and their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> baseValues;

	AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
		this.baseValues = Map.copyOf(baseValues);
	}

	public static AttributeSupplier.Builder builder() {
		return new AttributeSupplier.Builder();
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return baseValues.containsKey(attribute);
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		Double value = baseValues.get(attribute);
		if (value == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		}
		return value;
	}

	public double getValue(Holder<Attribute> attribute) {
		return getBaseValue(attribute);
	}

	/** A fresh instance of the attribute at its base value, or null when the type lacks it. */
	public AttributeInstance createInstance(Holder<Attribute> attribute) {
		return hasAttribute(attribute) ? new AttributeInstance(attribute, baseValues.get(attribute)) : null;
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();

		public AttributeSupplier.Builder add(Holder<Attribute> attribute) {
			return add(attribute, attribute.value().getDefaultValue());
		}

		public AttributeSupplier.Builder add(Holder<Attribute> attribute, double baseValue) {
			baseValues.put(attribute, baseValue);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(baseValues);
		}
	}
}
