// Stands in for Minecraft's CriterionTriggerInstance: the conditions a criterion puts on its trigger.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
