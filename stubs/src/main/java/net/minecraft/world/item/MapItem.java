// Stands in for Minecraft's MapItem: the filled map; its drawing is not stood in.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MapItem extends Item {
	public MapItem(Item.Properties properties) {
		super(properties);
	}

	/** A filled map for the area around x, z; the stand-in keeps no map data, so the stack is all there is. */
	public static ItemStack create(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
		return new ItemStack(Items.FILLED_MAP);
	}

	/** Draws the biomes onto the map, which the stand-in does not draw. */
	public static void renderBiomePreviewMap(ServerLevel level, ItemStack stack) {
	}
}
