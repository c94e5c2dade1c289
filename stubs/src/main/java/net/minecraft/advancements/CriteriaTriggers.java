// Stands in for Minecraft's CriteriaTriggers: the vanilla advancement triggers the mod's criteria use.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Only two of Minecraft's vanilla triggers are registered here.
 */
public class CriteriaTriggers {
	public static final PlayerTrigger LOCATION = register("location", new PlayerTrigger());
	public static final InventoryChangeTrigger INVENTORY_CHANGED = register("inventory_changed", new InventoryChangeTrigger());

	public static <T extends CriterionTrigger<?>> T register(String name, T trigger) {
		return Registry.register(BuiltInRegistries.TRIGGER_TYPES, name, trigger);
	}
}
