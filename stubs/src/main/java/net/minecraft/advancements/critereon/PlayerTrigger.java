// Stands in for Minecraft's PlayerTrigger: a trigger with conditions on the player only.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger extends SimpleCriterionTrigger<PlayerTrigger.TriggerInstance> {
	public void trigger(ServerPlayer player) {
		trigger(player, instance -> true);
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {
		/** The criterion of a player standing where the location predicate says (the location trigger). */
		public static Criterion<PlayerTrigger.TriggerInstance> located(LocationPredicate.Builder location) {
			return CriteriaTriggers.LOCATION.createCriterion(new PlayerTrigger.TriggerInstance(Optional.of(EntityPredicate.wrap(EntityPredicate.Builder.entity().located(location).build()))));
		}
	}
}
