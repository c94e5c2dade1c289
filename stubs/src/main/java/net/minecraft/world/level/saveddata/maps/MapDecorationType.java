// Stands in for Minecraft's MapDecorationType: a kind of marker drawn on a map, by its icon.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.resources.ResourceLocation;

public record MapDecorationType(ResourceLocation assetId) {
}
