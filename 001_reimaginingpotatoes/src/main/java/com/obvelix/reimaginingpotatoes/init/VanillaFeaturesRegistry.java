/*
 * Adds some of the mod's items and blocks to the vanilla composter and furnace fuel tables through
 * Fabric's registries. register() adds the fuel first and then the compost chances, and neither
 * step reads the other's result.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;

public class VanillaFeaturesRegistry {
	private static void registerCompostable() {
		// Each value is the chance that an inserted item raises the composter's fill level, so 0.3
		// means about three items in ten count.
		CompostingChanceRegistry.INSTANCE.add(ItemRegistry.POISONOUS_POTATO_FRIES, 0.3F);
		CompostingChanceRegistry.INSTANCE.add(BlockRegistry.POTATO_LEAVES, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(BlockRegistry.POTATO_STEM, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(BlockRegistry.POTATO_BUD, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(BlockRegistry.POTATO_SPROUTS, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(BlockRegistry.POTATO_FRUIT, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(BlockRegistry.POTATO_PEDICULE, 0.3F);
		// The hot potato gets 0.85; the staff's 1.0 raises the level on every insert.
		CompostingChanceRegistry.INSTANCE.add(ItemRegistry.HOT_POTATO, 0.85F);
		CompostingChanceRegistry.INSTANCE.add(ItemRegistry.POTATO_STAFF, 1.0F);
		
	}
	
	private static void registerBurnable() {
		// 300 ticks is 15 seconds of burning, enough for one and a half items in a furnace that
		// takes 200 ticks per item.
		FuelRegistry.INSTANCE.add(BlockRegistry.FLETCHING_TABLE, 300);
	}
	
	
	public static void register() {
		registerBurnable();
		registerCompostable();
	}

}
