// Stands in for Minecraft's ChatFormatting: the text colours and styles.
package net.minecraft;

public enum ChatFormatting {
	GOLD,
	GRAY
}
