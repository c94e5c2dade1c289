// Stands in for Minecraft's DyedItemColor: the colour a dyed stack carries, mixed from dyes.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;

public record DyedItemColor(int rgb, boolean showInTooltip) {
	/** A copy of the stack coloured with the average of the dyes' colours (and its own colour, if dyed before). */
	public static ItemStack applyDyes(ItemStack stack, List<DyeItem> dyes) {
		ItemStack result = stack.copy();
		DyedItemColor current = result.get(DataComponents.DYED_COLOR);
		int red = 0;
		int green = 0;
		int blue = 0;
		int count = 0;
		if (current != null) {
			red += current.rgb >> 16 & 0xFF;
			green += current.rgb >> 8 & 0xFF;
			blue += current.rgb & 0xFF;
			count++;
		}
		for (DyeItem dye : dyes) {
			int color = dye.getDyeColor().getTextureDiffuseColor();
			red += color >> 16 & 0xFF;
			green += color >> 8 & 0xFF;
			blue += color & 0xFF;
			count++;
		}
		result.set(DataComponents.DYED_COLOR, new DyedItemColor((red / count) << 16 | (green / count) << 8 | blue / count, true));
		return result;
	}
}
