// Stands in for Minecraft's TooltipFlag: whether tooltips show their advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = () -> false;

	boolean isAdvanced();
}
