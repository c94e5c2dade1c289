// Stands in for Minecraft's ContextAwarePredicate: conditions on an entity taking part in a criterion.
package net.minecraft.advancements.critereon;

import java.util.List;

public class ContextAwarePredicate {
	private final List<EntityPredicate> entityPredicates;

	public ContextAwarePredicate(EntityPredicate... entityPredicates) {
		this.entityPredicates = List.of(entityPredicates);
	}

	/** The conditions on the entity, each as a data pack's entity_properties condition. */
	public List<EntityPredicate> entityPredicates() {
		return entityPredicates;
	}
}
