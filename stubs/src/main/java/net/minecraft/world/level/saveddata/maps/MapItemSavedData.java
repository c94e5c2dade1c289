// Stands in for Minecraft's MapItemSavedData: here only the marker a treasure map gets on its stack.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.MapDecorations;

public class MapItemSavedData {
	public static void addTargetDecoration(ItemStack stack, BlockPos pos, String type, Holder<MapDecorationType> decorationType) {
		MapDecorations decorations = stack.getOrDefault(DataComponents.MAP_DECORATIONS, MapDecorations.EMPTY);
		stack.set(DataComponents.MAP_DECORATIONS, decorations.withDecoration(type, new MapDecorations.Entry(decorationType, pos.getX(), pos.getZ(), 180.0F)));
	}
}
