// Stands in for Fabric API's CompostingChanceRegistry: writes an item's chance to raise a composter's level into the composter's table.
package net.fabricmc.fabric.api.registry;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;

public final class CompostingChanceRegistry {
	public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();

	private CompostingChanceRegistry() {
	}

	public Float get(ItemLike item) {
		return ComposterBlock.COMPOSTABLES.getFloat(item.asItem());
	}

	public void add(ItemLike item, Float value) {
		ComposterBlock.COMPOSTABLES.put(item.asItem(), value.floatValue());
	}
}
