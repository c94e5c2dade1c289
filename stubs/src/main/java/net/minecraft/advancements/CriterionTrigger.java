// Stands in for Minecraft's CriterionTrigger: an event that advancement criteria listen for.
package net.minecraft.advancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
	default Criterion<T> createCriterion(T triggerInstance) {
		return new Criterion<>(this, triggerInstance);
	}
}
