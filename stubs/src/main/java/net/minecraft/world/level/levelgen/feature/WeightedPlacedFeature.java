// Stands in for Minecraft's WeightedPlacedFeature: a placed feature with the chance a random selector picks it.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record WeightedPlacedFeature(Holder<PlacedFeature> feature, float chance) {
}
