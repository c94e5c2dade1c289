// Stands in for Minecraft's LocationPredicate: conditions on a place; the mod builds only the one that matches anywhere.
package net.minecraft.advancements.critereon;

public record LocationPredicate() {
	public static class Builder {
		public static LocationPredicate.Builder location() {
			return new LocationPredicate.Builder();
		}

		public LocationPredicate build() {
			return new LocationPredicate();
		}
	}
}
