// Stands in for Minecraft's LiquidSettings: whether a template's blocks take the water already in the world.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public enum LiquidSettings {
	IGNORE_WATERLOGGING,
	APPLY_WATERLOGGING
}
