// Stands in for Minecraft's PlacementModifierType.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifierType<P extends PlacementModifier> {
}
