// Stands in for Fabric API's FabricItemGroup: where a mod gets the builder of its creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.world.item.CreativeModeTab;

public final class FabricItemGroup {
	private FabricItemGroup() {
	}

	public static CreativeModeTab.Builder builder() {
		return new CreativeModeTab.Builder();
	}
}
