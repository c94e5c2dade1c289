/*
 * Registers three custom statistics under the reimaginingpotatoes namespace, each paired with the
 * formatter that shows its value, when the static fields are first initialized.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.util.ExtendedStatFormatter;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;

public class StatsRegistry { 
    public static final ResourceLocation POTATO_QUEST_TIME = makeCustomStat("potato_quest_time", ExtendedStatFormatter.HUMAN_TIME);
    public static final ResourceLocation SAID_POTATO = makeCustomStat("said_potato", StatFormatter.DEFAULT);
    public static final ResourceLocation GET_PEELED = makeCustomStat("get_peeled", StatFormatter.DEFAULT);

    	
	/**
	 * Registers the location as a custom-stat entry, then asks Stats.CUSTOM for its stat with the
	 * given formatter. That call builds the Stat for an entry that is already registered, so it
	 * comes second. Returns the location.
	 */
	private static ResourceLocation makeCustomStat(String key, StatFormatter formatter) {
		ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", key);
		Registry.register(BuiltInRegistries.CUSTOM_STAT, key, resourceLocation);
		Stats.CUSTOM.get(resourceLocation, formatter);
		return resourceLocation;
	}
	
	/**
	 * Empty; calling it only forces the static registrations above to run.
	 */
	public static void register() {
		
	}
}
