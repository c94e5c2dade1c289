// Stands in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	/**
	 * Unlike Minecraft's map, this stub gives new instances no change listener, so it never marks
	 * attributes for syncing.
	 */
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.computeIfAbsent(attribute, supplier::createInstance);
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.get(attribute) != null || supplier.hasAttribute(attribute);
	}

	public double getValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getInstance(attribute);
		return instance != null ? instance.getValue() : supplier.getValue(attribute);
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getInstance(attribute);
		return instance != null ? instance.getBaseValue() : supplier.getBaseValue(attribute);
	}
}
