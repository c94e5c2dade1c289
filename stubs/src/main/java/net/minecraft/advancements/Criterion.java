// Stands in for Minecraft's Criterion: a trigger with the conditions under which it counts.
package net.minecraft.advancements;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
}
