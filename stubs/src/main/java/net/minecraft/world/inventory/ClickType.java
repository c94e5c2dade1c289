// Stands in for Minecraft's ClickType: how a slot in a menu was clicked.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP,
	QUICK_MOVE,
	SWAP,
	CLONE,
	THROW,
	QUICK_CRAFT,
	PICKUP_ALL
}
