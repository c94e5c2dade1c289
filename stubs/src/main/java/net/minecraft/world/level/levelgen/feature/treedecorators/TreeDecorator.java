// Stands in for Minecraft's TreeDecorator.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public abstract class TreeDecorator {
}
