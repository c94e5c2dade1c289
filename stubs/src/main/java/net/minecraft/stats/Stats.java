// Stands in for Minecraft's Stats: the stat types and custom stats the mod and its stand-ins use.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
	public static final StatType<ResourceLocation> CUSTOM = new StatType<>(BuiltInRegistries.CUSTOM_STAT);
	public static final StatType<Item> ITEM_BROKEN = new StatType<>(BuiltInRegistries.ITEM);
	public static final ResourceLocation JUMP = makeCustomStat("jump", StatFormatter.DEFAULT);

	private static ResourceLocation makeCustomStat(String key, StatFormatter formatter) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(key);
		Registry.register(BuiltInRegistries.CUSTOM_STAT, key, id);
		CUSTOM.get(id, formatter);
		return id;
	}
}
