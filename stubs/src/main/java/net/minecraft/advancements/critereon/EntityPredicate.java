// Stands in for Minecraft's EntityPredicate: conditions on an entity (here, where it is).
package net.minecraft.advancements.critereon;

import java.util.Optional;

public record EntityPredicate(Optional<LocationPredicate> location) {
	/** The predicate as the condition on the entity a criterion is about. */
	public static ContextAwarePredicate wrap(EntityPredicate predicate) {
		return new ContextAwarePredicate(predicate);
	}

	public static class Builder {
		private LocationPredicate location;

		public static EntityPredicate.Builder entity() {
			return new EntityPredicate.Builder();
		}

		public EntityPredicate.Builder located(LocationPredicate.Builder location) {
			this.location = location.build();
			return this;
		}

		public EntityPredicate build() {
			return new EntityPredicate(Optional.ofNullable(location));
		}
	}
}
