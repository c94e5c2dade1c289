// Stands in for Minecraft's ItemTags: the vanilla item tags the mod and its stand-ins name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only some vanilla item tags are declared here; Minecraft's ItemTags declares many more.
 */
public final class ItemTags {
	public static final TagKey<Item> BEACON_PAYMENT_ITEMS = create("beacon_payment_items");
	public static final TagKey<Item> BEDS = create("beds");
	public static final TagKey<Item> BUTTONS = create("buttons");
	public static final TagKey<Item> COMPLETES_FIND_TREE_TUTORIAL = create("completes_find_tree_tutorial");
	public static final TagKey<Item> COPPER_ORES = create("copper_ores");
	public static final TagKey<Item> DIAMOND_ORES = create("diamond_ores");
	public static final TagKey<Item> DIRT = create("dirt");
	public static final TagKey<Item> DOORS = create("doors");
	public static final TagKey<Item> DYEABLE = create("dyeable");
	public static final TagKey<Item> FENCE_GATES = create("fence_gates");
	public static final TagKey<Item> FLOWERS = create("flowers");
	public static final TagKey<Item> GOLD_ORES = create("gold_ores");
	public static final TagKey<Item> HANGING_SIGNS = create("hanging_signs");
	public static final TagKey<Item> IRON_ORES = create("iron_ores");
	public static final TagKey<Item> LAPIS_ORES = create("lapis_ores");
	public static final TagKey<Item> LEAVES = create("leaves");
	public static final TagKey<Item> LOGS = create("logs");
	public static final TagKey<Item> NON_FLAMMABLE_WOOD = create("non_flammable_wood");
	public static final TagKey<Item> PIGLIN_LOVED = create("piglin_loved");
	public static final TagKey<Item> PLANKS = create("planks");
	public static final TagKey<Item> REDSTONE_ORES = create("redstone_ores");
	public static final TagKey<Item> SAND = create("sand");
	public static final TagKey<Item> SIGNS = create("signs");
	public static final TagKey<Item> SLABS = create("slabs");
	public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
	public static final TagKey<Item> SMELTS_TO_GLASS = create("smelts_to_glass");
	public static final TagKey<Item> STAIRS = create("stairs");
	public static final TagKey<Item> STONE_CRAFTING_MATERIALS = create("stone_crafting_materials");
	public static final TagKey<Item> STONE_TOOL_MATERIALS = create("stone_tool_materials");
	public static final TagKey<Item> TRAPDOORS = create("trapdoors");
	public static final TagKey<Item> TRIMMABLE_ARMOR = create("trimmable_armor");
	public static final TagKey<Item> TRIM_MATERIALS = create("trim_materials");
	public static final TagKey<Item> WOODEN_BUTTONS = create("wooden_buttons");
	public static final TagKey<Item> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Item> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
	public static final TagKey<Item> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Item> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Item> WOODEN_TRAPDOORS = create("wooden_trapdoors");

	private ItemTags() {
	}

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
	}
}
