// Stands in for Minecraft's LevelStem.
package net.minecraft.world.level.dimension;

public record LevelStem() {
}
