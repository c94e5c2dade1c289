// Stands in for Minecraft's RootPlacer: places a tree's roots.
package net.minecraft.world.level.levelgen.feature.rootplacers;

public abstract class RootPlacer {
}
