// Stands in for Minecraft's TrunkPlacer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public abstract class TrunkPlacer {
}
