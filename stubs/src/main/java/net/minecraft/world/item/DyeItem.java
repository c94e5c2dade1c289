// Stands in for Minecraft's DyeItem: a dye of one colour, found by its colour.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item {
	private static final Map<DyeColor, DyeItem> ITEM_BY_COLOR = new EnumMap<>(DyeColor.class);

	private final DyeColor dyeColor;

	public DyeItem(DyeColor dyeColor, Item.Properties properties) {
		super(properties);
		this.dyeColor = dyeColor;
		ITEM_BY_COLOR.put(dyeColor, this);
	}

	public DyeColor getDyeColor() {
		return dyeColor;
	}

	public static DyeItem byColor(DyeColor color) {
		return ITEM_BY_COLOR.get(color);
	}
}
