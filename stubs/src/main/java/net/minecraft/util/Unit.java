// Stands in for Minecraft's Unit: the single value of a component that is only there or not (e.g. fire resistance).
package net.minecraft.util;

public enum Unit {
	INSTANCE
}
