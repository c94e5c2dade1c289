// Stands in for Minecraft's PlacedFeature.
package net.minecraft.world.level.levelgen.placement;

public record PlacedFeature() {
}
