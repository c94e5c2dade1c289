// Stands in for Minecraft's Biome.
package net.minecraft.world.level.biome;

public final class Biome {
}
