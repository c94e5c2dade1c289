// Stands in for Minecraft's SimpleCriterionTrigger: a trigger fired for a player, here remembered per player.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	private final List<ServerPlayer> firedFor = new ArrayList<>();

	/** Tells the player's advancements that listen to this trigger; here it is recorded for the player. */
	protected void trigger(ServerPlayer player, Predicate<T> predicate) {
		firedFor.add(player);
	}

	/** How many times this trigger fired for the player. */
	public int timesTriggered(ServerPlayer player) {
		return (int) firedFor.stream().filter(fired -> fired == player).count();
	}

	public interface SimpleInstance extends CriterionTriggerInstance {
		Optional<ContextAwarePredicate> player();
	}
}
