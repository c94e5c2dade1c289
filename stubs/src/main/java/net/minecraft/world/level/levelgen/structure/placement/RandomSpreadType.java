// Stands in for Minecraft's RandomSpreadType: how a start is spread within its grid cell.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
	LINEAR,
	TRIANGULAR
}
