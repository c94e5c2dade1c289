// Stands in for Minecraft's Equipable: what an item, or the block a block item places, says about the slot it is worn in.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
	EquipmentSlot getEquipmentSlot();

	/** The stack's item when it is equipable, else the block it places when that is; null when neither is. */
	static Equipable get(ItemStack stack) {
		Item item = stack.getItem();
		if (item instanceof Equipable equipable) {
			return equipable;
		}
		return item instanceof BlockItem blockItem && blockItem.getBlock() instanceof Equipable equipable ? equipable : null;
	}
}
